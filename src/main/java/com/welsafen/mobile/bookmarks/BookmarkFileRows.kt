/*
 * Converts a bookmark into a folder FileRow for the shared listing and selection code. The row's
 * name comes from the last path segment, passed through the private-folder name handling.
 */
package com.welsafen.mobile.bookmarks

import android.content.Context
import app.bookmarks.model.Bookmark
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.common.RootFolderUtils
import com.welsafen.mobile.model.FileRow

private fun String.handlePrivateFoldersName(context: Context): String =
    RootFolderUtils.handlePrivateFoldersName(getFilenameFromPath(), this, context)

internal fun Bookmark.toFileRow(): FileRow {
    val bookmark = this
    return FileRow().apply {
        path = bookmark.path
        name =
            path.handlePrivateFoldersName(context = WelsafenAppObj.context)
        // Every bookmark row is marked as a folder, whatever its path points to.
        isFolder = true
        isStandardUserAccess = bookmark.visualIndicators.standardUserAccess
    }
}
