/*
 * Wraps a file row built from a bookmark with a changeable selection flag and whether the viewer
 * is a standard user.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter

import com.welsafen.mobile.bookmarks.toFileRow
import com.welsafen.mobile.model.FileRow
import app.bookmarks.model.Bookmark

data class NavigatorBookmark(val bookmark: FileRow, var isSelected: Boolean, val isStandardUser: Boolean) {
    fun provideName(): String = bookmark.name

    companion object Factory {
        private fun FileRow.toNavigatorBookmark(isStandardUser: Boolean) =
            NavigatorBookmark(this, false, isStandardUser)

        /**
         * Keeps the input order and size, with every item unselected, so an empty list gives an
         * empty list.
         */
        fun List<Bookmark>.toNavigatorBookmarkList(isStandardUser: Boolean): List<NavigatorBookmark> =
            map { it.toFileRow() }.map { it.toNavigatorBookmark(isStandardUser) }
    }
}
