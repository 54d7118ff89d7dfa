/*
 * Turns a folder row into the label shown in the browse grid, passing its name, path and a context
 * to the private folder naming.
 */
package com.welsafen.mobile.homepage.browse

import android.content.Context
import com.welsafen.mobile.common.RootFolderUtils
import com.welsafen.mobile.model.FileRow

class DisplayNameMapping(private val context: Context) {

    fun map(fileRow: FileRow): String {
        return RootFolderUtils
            .handlePrivateFoldersName(fileRow.name, fileRow.path, context)
    }
}
