/*
 * Turns selection actions from the view model into changes to the bookmarks fragment. Clearing a
 * selection sends back every listed bookmark as a replacement. Chosen paths open a remove dialog
 * whose answer is sent to the view model. A toggle updates the adapter's selection state.
 */
package com.welsafen.bookmarks

import android.os.Bundle

// Handles selection events collected from the view model.
internal class UiEventHandler(
    private val fragment: BookmarksFragment
) : (BookmarkAction.SelectionAction) -> Unit
{
    override fun invoke(event: BookmarkAction.SelectionAction) {
        when (event) {
            BookmarkAction.SelectionAction.ClearSelection -> {
                fragment.viewModel.setUiEvent {
                    // The replacement list is rebuilt from the bookmark held by each state in the
                    // adapter's current list.
                    BookmarkAction.BookmarkUpdate.ReplaceAll(
                        fragment.bookmarksAdapter.currentList.map {
                            it.bookmark
                        }
                    )
                }
            }
            is BookmarkAction.SelectionAction.SelectedPaths -> {
                // The listener is registered before the dialog is shown. It is bound to the
                // fragment's lifecycle and captures this event, so the answer is applied to these
                // same bookmarks.
                fragment.childFragmentManager.setFragmentResultListener(
                    "BookmarksRemoveDialog.REMOVE_BOOKMARKS",
                    fragment
                ) { requestKey, result ->
                    fragment.onDeleteConfirmResult(event, requestKey, result)
                }
                BookmarksRemoveDialog.show(
                    fragment.childFragmentManager,
                    event.bookmarks
                )
            }
            is BookmarkAction.SelectionAction.SelectionToggle ->
                fragment.bookmarksAdapter.selectBookmarks(event.state)
        }
    }

    companion object {
        internal fun BookmarksFragment.onDeleteConfirmResult(
            action: BookmarkAction.SelectionAction,
            requestKey: String,
            result: Bundle
        ) {
            // The cast holds because only the SelectedPaths branch registers this callback. A
            // result without the flag reads as false.
            viewModel.onDeleteBookmarksConfirm(
                (action as BookmarkAction.SelectionAction.SelectedPaths).bookmarks,
                result.getBoolean("BookmarksRemoveDialog.DON_NOT_ASK_AGAIN")
            )
        }
    }
}
