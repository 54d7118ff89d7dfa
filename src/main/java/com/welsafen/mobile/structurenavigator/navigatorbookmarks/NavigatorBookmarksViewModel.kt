/*
 * Holds the bookmark rows, the selected bookmark and the latest request status, and refreshes them
 * by collecting the fetch use case's flow in viewModelScope through a BookmarksCollector. Each
 * refresh first cancels the earlier collection, then reads the user type once and hands it to the
 * collector. The collector writes the rows, the selection and the status back into this class.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.usecase.FetchBookmarksUseCase
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigatorBookmarksViewModel : ViewModel(), KoinComponent {

    private val fetchBookmarksUseCase: FetchBookmarksUseCase by inject()
    private val prefs: CurrentUserPrefsManager by inject()

    /**
     * Starts as NoopRequest until the first emission, and then holds whatever request the
     * collector saw last.
     */
    val bookmarksStatus = KotlinLiveData<BookmarkRequest>(BookmarkRequest.NoopRequest)
    val bookmarks: MutableList<NavigatorBookmark> = mutableListOf()

    private var refreshBookmarksJob: Job? = null
    var selectedBookmark: NavigatorBookmark? = null

    /**
     * Fetching starts on creation, so the status moves on from NoopRequest without any call from
     * the view.
     */
    init {
        refreshBookmarks()
    }

    fun refreshBookmarks() {
        // Stops an older collection so it no longer writes into the shared list and status once a
        // newer one starts.
        refreshBookmarksJob?.cancel()
        refreshBookmarksJob = viewModelScope.launch {
            // Standard users are stored with the "std" user type
            val isStandardUser = prefs.get(UserPrefs.UserType) == "std"
            fetchBookmarksUseCase
                .fetch()
                .collect(BookmarksCollector(this@NavigatorBookmarksViewModel, isStandardUser))
        }
    }
}
