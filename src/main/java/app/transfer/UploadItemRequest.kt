/*
 * Describes one upload: source and target paths, file size and local entry.
 */
package app.transfer

data class UploadItemRequest(
    val originPath: String,
    val targetPath: String,
    val fileSize: Long,
    val localEntryId: String
)
