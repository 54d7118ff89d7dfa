/*
 * Drives a bookmarks screen by loading, adding and removing bookmarks through injected use cases
 * and publishing each resulting BookmarkRequest to bookmarkActionStatus. One-shot signals go out
 * through snackbarEvent, goToBookmarkEvent and a shared flow of BookmarkAction values that the
 * host reads via collectFromHost and collectToHost. That flow has no replay, so actions emitted
 * before anyone collects are dropped. A stored preference decides whether deleting first asks the
 * host for confirmation or removes at once.
 */
package com.welsafen.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cloud.galtavel.FileRepository
import app.common.util.NetworkStatus
import com.welsafen.analytics.events.BookmarkEvents
import com.welsafen.analytics.events.DirectoryEvents
import com.welsafen.analytics.events.DraftFolderEvents
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.usecase.AddBookmarkUseCase
import com.welsafen.bookmarks.api.usecase.FetchBookmarksUseCase
import com.welsafen.bookmarks.api.usecase.RemoveBookmarkUseCase
import com.welsafen.commons.folder.draft.DraftFolderChecker
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class BookmarksViewModel : ViewModel(), KoinComponent
{
    private val fetchBookmarksUseCase: FetchBookmarksUseCase by inject()

    private val removeBookmarksUseCase: RemoveBookmarkUseCase by inject()

    private val addBookmarksUseCase: AddBookmarkUseCase by inject()

    private val prefs: CurrentUserPrefsManager by inject()

    private val draftFolderChecker: DraftFolderChecker by inject()

    // Starts at NoopRequest so observers get a value before the first fetch emits.
    val bookmarkActionStatus: KotlinLiveData<BookmarkRequest> = KotlinLiveData(BookmarkRequest.NoopRequest)

    // Kept so refreshBookmarks can cancel a fetch that is still running, leaving only the newest
    // fetch writing status.
    private var refreshBookmarksJob: Job? = null

    // Pairs a string resource id with an optional callback; a null callback means the snackbar
    // offers no action.
    internal val snackbarEvent = EventLiveData<Pair<Int, (() -> Unit)?>>()

    init
    {
        refreshBookmarks()
    }

    val goToBookmarkEvent = EventLiveData<String>()

    // Resolved from Koin on every access rather than stored.
    private val directoryDao: FileRepository
        get() = get()

    fun addBookmarks(paths: List<String>)
    {
        viewModelScope.launch {
            // Each emission of the add flow overwrites the current status.
            addBookmarksUseCase.add(paths).collect {
                bookmarkActionStatus.setValue(it)
            }
        }
    }

    private val legacyUiEvent = MutableSharedFlow<BookmarkAction>()

    private suspend inline fun <reified T : BookmarkAction> collect(crossinline function: (T) -> Unit) =
        legacyUiEvent.filterIsInstance<T>().collect { function(it) }

    // Suspends for the life of the calling coroutine and forwards only SelectionAction items;
    // collectToHost does the same for BookmarkUpdate items.
    internal suspend fun collectFromHost(function: (BookmarkAction.SelectionAction) -> Unit) =
        legacyUiEvent.filterIsInstance<BookmarkAction.SelectionAction>().collect { function(it) }

    suspend fun collectToHost(function: (BookmarkAction.BookmarkUpdate) -> Unit) =
        legacyUiEvent.filterIsInstance<BookmarkAction.BookmarkUpdate>().collect { function(it) }

    internal fun onBookmarkClick(bookmarkState: BookmarkState)
    {
        // A non-null selected value sends the tap to the host as a BookmarkRemove update instead
        // of opening the folder.
        if (bookmarkState.selected != null)
        {
            setUiEvent { BookmarkAction.BookmarkUpdate.BookmarkRemove(bookmarkState.bookmark) }
        }
        else
        {
            // Folders not known locally can only be opened with a network connection
            if (directoryDao.getRowAtAbsolutePath(bookmarkState.bookmark.path) == null)
            {
                // The argument is resolved from Koin by the parameter type isAvailable expects.
                if (!NetworkStatus.isAvailable(get()))
                {
                    snackbarEvent.post(Pair(R.string.need_network_msg, null))
                    return
                }
            }
            // Logged before the draft check, which runs in its own coroutine, so navigation below
            // is posted without waiting for it.
            DirectoryEvents.createOpenFolder(via = "bookmarksItem").log()

            viewModelScope.launch {
                if (draftFolderChecker.checkForDraftFolder(bookmarkState.bookmark.path))
                {
                    DraftFolderEvents.open().log()
                }
            }
            goToBookmarkEvent.post(bookmarkState.bookmark.path)
        }
    }

    fun onDeleteBookmarksClick(bookmarks: List<String>) = viewModelScope.launch {
        // When true, the paths go to the host for confirmation; otherwise they are removed at
        // once.
        val confirmationNeeded = prefs.get(UserPrefs.BookmarkDeleteConfirmationNeeded)

        if (confirmationNeeded)
        {
            BookmarkEvents.createDeleteBookmarkStart(via = "bookmarksSelection", bookmarks.size).log()
            setUiEvent { BookmarkAction.SelectionAction.SelectedPaths(bookmarks) }
        }
        else
        {
            BookmarkEvents.createDeleteBookmarkStartConfirmed(via = "bookmarksSelection", bookmarks.size).log()
            removeBookmarks(bookmarks)
        }

    }

    fun onDeleteBookmarksConfirm(bookmarks: List<String>, doNotAskAgain: Boolean): Job =
        viewModelScope.launch {
            // Ticking do-not-ask-again stores false, so later deletes skip the confirmation step.
            prefs.set(UserPrefs.BookmarkDeleteConfirmationNeeded, !doNotAskAgain)
            BookmarkEvents.createDeleteBookmarkConfirm(via = "bookmarksSelection", bookmarks.size).log()
            removeBookmarks(bookmarks)
        }

    fun refreshBookmarks()
    {
        // Cancelling first stops an older fetch from overwriting the result of this one.
        refreshBookmarksJob?.cancel()
        refreshBookmarksJob = viewModelScope.launch {
            fetchBookmarksUseCase.fetch().collect { bookmarkRequest ->
                bookmarkActionStatus.setValue(bookmarkRequest)
            }
        }
    }

    fun removeBookmarks(paths: List<String>)
    {
        viewModelScope.launch {
            // For every emission of the remove flow, ClearAll is sent to the host and then the
            // status is updated.
            removeBookmarksUseCase.remove(paths).collect { bookmarkRequest ->
                setUiEvent { BookmarkAction.BookmarkUpdate.ClearAll }
                bookmarkActionStatus.setValue(bookmarkRequest)
            }
        }
    }

    fun resetBookmarks()
    {
        // Publishes an empty payload so the list clears before the fresh fetch arrives.
        bookmarkActionStatus.setValue(BookmarkRequest.BookmarksRequest.BookmarksPayload(listOf()))
        refreshBookmarks()
    }

    fun setUiEvent(newEvent: () -> BookmarkAction)
    {
        // emit can suspend while collectors are busy, so it runs in a coroutine and this method
        // stays non-suspending; newEvent is invoked only inside that coroutine.
        viewModelScope.launch {
            legacyUiEvent.emit(newEvent())
        }
    }

    // True only when the stored user type equals "std".
    suspend fun isStandardUser() = prefs.get(UserPrefs.UserType) == "std"
}
