/*
 * Describes one folder tile in the browse grid and provides a factory that wraps a FileRow. The
 * private implementation reads the name, path and icon from the row on every call. It returns the
 * display name it was given at creation.
 */
package com.welsafen.mobile.homepage.browse

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.model.folderIcon

interface BrowseItem {

    /**
     * Actual file name
     */
    @NonNull
    fun name(): String

    /**
     * Path of DB
     */
    @NonNull
    fun path(): String

    /**
     * Must be converted from DB path to UI path i.e. private folder
     */
    @NonNull
    fun displayName(): String

    /**
     * Folder icon
     */
    @DrawableRes
    fun folderIcon(): Int

    companion object Factory {

        /**
         * displayName is stored as given and not derived from fileRow, so callers compute it
         * first, as BrowseDataCreator does through DisplayNameMapping.
         */
        fun from(fileRow: FileRow, displayName: String): BrowseItem {
            return FileRowBrowseItem(fileRow = fileRow, displayName = displayName)
        }

        /**
         * Private, so items can only be created through from.
         */
        private class FileRowBrowseItem(
            private val fileRow: FileRow,
            private val displayName: String
        ) : BrowseItem {

            @NonNull
            override fun name(): String {
                return fileRow.name
            }

            @NonNull
            override fun path(): String {
                return fileRow.path
            }

            @NonNull
            override fun displayName(): String {
                return displayName
            }

            @DrawableRes
            override fun folderIcon(): Int {
                return fileRow.folderIcon
            }
        }
    }
}
