package app.transfer

/**
 * Represents a view of an upload request, including details about the user, workgroup, and the items being uploaded.
 */
interface UploadRequestView {
    /**
     * A unique identifier for the upload request.
     */
    val id: String

    /**
     * The ID of the user initiating the upload request.
     */
    val userId: Long

    /**
     * The ID of the workgroup associated with the upload.
     */
    val userWorkgroupId: String

    /**
     * The list of items being uploaded in the request.
     */
    val items: List<TransferItem>
}
