/*
 * Declares lookups for file rows by path, cloud id or id, with bookmark and auto-update access.
 */
package cloud.galtavel

import android.content.Context

interface FileRepository {
    fun allLocalFilesPathList(context: Context): List<String>

    fun getAutoUpdatesForFolder(path: String): Boolean

    fun getRowAtAbsolutePath(path: String): FileRow2?

    fun getRowByCloudId(cloudId: String): FileRow2?

    fun getRowById(id: Int): FileRow2?

    fun processBookmarks(paths: List<String>)

    /**
     * The bookmark extensions call this with 1 to set and 0 to clear.
     */
    fun setRowBookmarked(path: String, bookmarked: Int)
}
