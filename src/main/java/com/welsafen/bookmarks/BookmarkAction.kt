/*
 * Defines the closed set of actions, split into selection changes and bookmark list updates, so a
 * `when` over them can be exhaustive without an else branch.
 */
package com.welsafen.bookmarks

import app.bookmarks.model.Bookmark

sealed class BookmarkAction {
    sealed class SelectionAction : BookmarkAction() {
        object ClearSelection : SelectionAction()
        /**
         * The pair has the same shape as the argument of selectBookmarks: a flag, then the
         * selected paths.
         */
        class SelectionToggle(val state: Pair<Boolean, List<String>>) : SelectionAction()
        class SelectedPaths(val bookmarks: List<String>) : SelectionAction()
    }

    sealed class BookmarkUpdate : BookmarkAction() {
        object ClearAll: BookmarkUpdate()
        class ReplaceAll(val bookmarks: List<Bookmark>): BookmarkUpdate()
        class BookmarkAdd(val bookmark: Bookmark) : BookmarkUpdate()
        class BookmarkEdit(val bookmark: Bookmark) : BookmarkUpdate()
        class BookmarkRemove(val bookmark: Bookmark) : BookmarkUpdate()
    }
}
