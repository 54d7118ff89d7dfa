/*
 * Applies each bookmark request from the fetch flow to the view model. A payload replaces the list
 * with new unselected rows and clears the selection, and every request, payload or not, becomes
 * the new status value.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark.Factory.toNavigatorBookmarkList
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarksCollector(
    private val viewModel: NavigatorBookmarksViewModel,
    private val isStandardUser: Boolean,
) : FlowCollector<BookmarkRequest> {

    override suspend fun emit(value: BookmarkRequest) {
        if (value is BookmarkRequest.BookmarksRequest.BookmarksPayload) {
            viewModel.bookmarks.run {
                clear()
                addAll(value.bookmarks.toNavigatorBookmarkList(isStandardUser))
            }
            // The new rows start unselected, so the selection of the old list goes with it.
            viewModel.selectedBookmark = null

        }
        // Set after the list is replaced, so anyone observing the status finds the new rows
        // already in place.
        viewModel.bookmarksStatus.value = value
    }
}
