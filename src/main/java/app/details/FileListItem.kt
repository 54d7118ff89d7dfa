/*
 * Carries a list position, a parent path, a file name and two boolean flags.
 */
package app.details

internal class FileListItem(
    val position: Int,
    val parentPath: String,
    val fileName: String,
    val fromSearch: Boolean,
    val fromOffline: Boolean,
)
