/*
 * Finds a file row by its parent folder path and file name in a list of loaded folders.
 */
package com.welsafen.mobile.offline

import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.FolderModel
import java.util.NoSuchElementException

object FileRowLookup {

    @JvmStatic
    fun provide(parentPath: String, fileName: String, dataset: ArrayList<FolderModel>): FileRow {
        dataset.forEach {
            // A folder matches when its stored path equals parentPath plus a trailing slash, so
            // "/docs" matches "/docs/".
            val computedPath = "$parentPath/"
            if (it.path == computedPath) {
                // first throws if the matching folder has no file of that name, and later folders
                // with the same path are not searched.
                return it.directChildFiles.first { state -> state.name == fileName }
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
