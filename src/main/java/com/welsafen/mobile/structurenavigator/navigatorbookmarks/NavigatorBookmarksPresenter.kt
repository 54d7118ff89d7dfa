/*
 * Keeps a single selected bookmark, with clicks acting as a toggle. The clicked row's isSelected
 * flag, viewModel.selectedBookmark and the adapter row are updated together. The view's button is
 * then enabled only if a selection remains.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks

import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmark
import com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter.NavigatorBookmarkAdapter

class NavigatorBookmarksPresenter(
    private val view: NavigatorBookmarksView,
    private val viewModel: NavigatorBookmarksViewModel,
    private val bookmarksAdapter: NavigatorBookmarkAdapter
) {

    private fun notifyNavigatorBookmarkChanged(bookmark: NavigatorBookmark) {
        // The row position is found with indexOf, which compares by equals.
        bookmarksAdapter.notifyItemChanged(viewModel.bookmarks.indexOf(bookmark))
    }

    private fun selectBookmark(bookmark: NavigatorBookmark) {
        bookmark.isSelected = true
        viewModel.selectedBookmark = bookmark
        notifyNavigatorBookmarkChanged(bookmark)
    }

    private fun unselectedPreviousBookmark() {
        viewModel.selectedBookmark?.let {
            it.isSelected = false
            notifyNavigatorBookmarkChanged(it)
            viewModel.selectedBookmark = null
        }
    }

    fun onBookmarkClicked(bookmark: NavigatorBookmark) {
        // Captured before unselecting, because unselecting clears this flag when the clicked
        // bookmark is the one already selected. Clicking a selected A leaves nothing selected and
        // disables the button; clicking B while A is selected moves the selection to B.
        val isSelected = bookmark.isSelected
        unselectedPreviousBookmark()
        if (isSelected.not()) {
            selectBookmark(bookmark)
        }
        view.setGoToSelectedBookmarkButtonEnabled(viewModel.selectedBookmark != null)
    }
}
