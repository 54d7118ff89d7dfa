/*
 * Read-only view of one transfer: its file paths, size, owner, status and progress, with values
 * supplied by implementations.
 */
package app.transfer

interface TransferItem {
    val id: String
    val entryId: String
    val userId: Long
    val userWorkgroupId: String
    val fileSize: Long
    val status: TransferStatus
    val errorMessage: String?
    val progress: Int
    val originPath: String
    val targetPath: String
    val sessionId: String?
    val conflictResolutionPath: String?
    val lastModification: Long
}
