/*
 * Drives a folder-browsing screen. goToPath cancels any pending load and starts a new one, which
 * publishes Loading, then Result or Failed, into currentFolder from the repository's node flow.
 * Error messages and scroll restores go out as one-shot events through errorEvent and
 * scrollToEvent. Opening a folder saves the current scroll position in scrollMap, and goUp takes
 * it back out so the parent list reopens where the user left it. A missing folder reports an error
 * and moves up a level.
 */
package com.welsafen.listing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.file.getParentPath
import com.welsafen.commons.getContext
import com.welsafen.commons.sort.SortOrder
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode
import com.welsafen.listing.repository.WelsafenNodeRepository
import com.welsafen.listing.repository.Result
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import userscope.UserScoped

/**
 * Common infrastructure for viewing hierarchy structure layed out as folders
 */
open abstract class ListingViewModel(app: Application, initialPath: String) :
    AndroidViewModel(app), UserScoped
{
    // Subclasses override this to ask the repository for folders only; it is passed on every load.
    open val foldersOnly: Boolean = false
    val nodeRepository: WelsafenNodeRepository by inject()
    private var goToJob: Job? = null
    // Saved scroll positions keyed by folder path; goUp removes each entry when it reads it, so a
    // position is restored once.
    private val scrollMap = mutableMapOf<NodeKey.NodePath, ScrollPosition>()
    val prefs: CurrentUserPrefsManager by inject()

    val currentFolder = MutableStateFlow<ListingState>(ListingState.Loading(initialPath))
    // True for every path except the root "/".
    fun canGoUp() = currentFolder.value.path != "/"

    val isScrolled = MutableStateFlow(false)

    val scrollToEvent = EventFlow<ScrollPosition>()
    val errorEvent = EventFlow<String>()

    fun goToPath(
        path: String,
        orderType: SortOrder = SortOrder.DATE_ASC,
        forceRefresh: Boolean = false,
        scrollToPosition: ScrollPosition? = null
    ) {
        // Cancelling first means only the latest navigation writes currentFolder, so a slow
        // earlier load cannot overwrite a newer folder.
        goToJob?.cancel()
        goToJob = viewModelScope.launch {
            goToPathInternal(path, orderType, forceRefresh, scrollToPosition)
        }
    }

    open suspend fun goToPathInternal(
        path: String,
        orderType: SortOrder = SortOrder.DATE_ASC,
        forceRefresh: Boolean = false,
        scrollToPosition: ScrollPosition? = null
    ) {
        currentFolder.value = ListingState.Loading(path)
        // Only the first emission is used; later values from the flow are ignored.
        nodeRepository.getNodesInFolder(path.asNodePath(), orderType, foldersOnly, forceRefresh)
            .first()
            .also { result ->
                if (result is Result.Success) {
                    currentFolder.value = ListingState.Result(path, result.value)

                    // The list is still shown; the message is about connectivity for a
                    // user-requested refresh and about offline mode otherwise.
                    if (result.status == Result.RefreshStatus.REFRESH_FAILED) {
                        val errorMsgRes = if (forceRefresh) {
                            R.string.no_network_connectivity
                        } else {
                            R.string.listing_offline_mode
                        }
                        errorEvent.emit(getContext().getString(errorMsgRes))
                    }

                    if (scrollToPosition != null) {
                        scrollToEvent.emit(scrollToPosition)
                    }
                } else if (result is Result.Empty) {
                    errorEvent.emit(getContext().getString(R.string.listing_not_found_error, path.getFilenameFromPath()))
                    // currentFolder still holds Loading(path) here, so goUp moves to the parent of
                    // the missing folder.
                    goUp(true)
                } else {
                    currentFolder.value = ListingState.Failed(path)
                }
            }

    }

    fun goUp(forceRefresh: Boolean = false) = viewModelScope.launch {
        val isAdminUser = (prefs.get(UserPrefs.UserType) == "admin")

        // An empty parent path becomes the root.
        var parentPath = currentFolder.value.path.getParentPath().takeIf {
            it.isNotEmpty()
        } ?: "/"

        if (parentPath.isEmpty() || !isAdminUser && parentPath == "/Private") {
            // Non-admin users fall back to the root instead of /Private
            parentPath = "/"
        }

        val scrollPosition = scrollMap.remove(parentPath.asNodePath())
        goToPath(parentPath, forceRefresh = forceRefresh, scrollToPosition = scrollPosition)
    }

    override fun onCleared() {
        super.onCleared()
        goToJob?.cancel()
    }

    open fun onNodeClicked(item: WelsafenNode, scrollPosition: ScrollPosition?) {
        if (item is WelsafenFolder) {
            if (scrollPosition != null) {
                // Saved under the folder being left, where goUp finds it on the way back.
                scrollMap[currentFolder.value.path.asNodePath()] = scrollPosition
            }
            goToPath(item.path)
        }
    }

    fun onRefresh() {
        // Reloads with the default DATE_ASC order and no scroll restore.
        goToPath(currentFolder.value.path, forceRefresh = true)
    }

    internal fun onScrolled(scrolled: Boolean) {
        isScrolled.value = scrolled
    }
}
