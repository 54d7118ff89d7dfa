package app.transfer

/**
 * Represents an upload request containing details of the user, workgroup, and the items being uploaded.
 *
 * @property userId The ID of the user initiating the upload.
 * @property userWorkgroupId The ID of the workgroup the user belongs to.
 * @property uploadSource The source of the upload.
 * @property items The list of upload items contained in the upload request.
 */
data class UploadRequest(
    val userId: Long,
    val userWorkgroupId: String,
    val uploadSource: String,
    val items: List<UploadItemRequest>
)
