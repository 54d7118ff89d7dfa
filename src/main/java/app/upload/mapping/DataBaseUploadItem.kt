/*
 * Wraps a database UploadItem as a TransferItem, with each property defaulting to the matching
 * field of the wrapped value.
 */
package app.upload.mapping

import app.transfer.TransferItem
import app.transfer.TransferStatus
import com.welsafen.upload.db.model.UploadItem

/**
 * The defaults are read once, at construction, so later changes to a mutable value are not seen.
 * The private value is still a constructor property, so it counts in equals and hashCode alongside
 * the copied fields.
 */
data class DataBaseUploadItem(
        private val value: UploadItem,
        override val id: String = value.id,
        override val sessionId: String = value.sessionId,
        override val userId: Long = value.userId,
        override val userWorkgroupId: String = value.userWorkgroupId,
        override val entryId: String = value.entryId,
        override val originPath: String = value.originPath,
        override val targetPath: String = value.targetPath,
        override val fileSize: Long = value.fileSize,
        override val lastModification: Long = value.lastModificationTimestamp,
        override val status: TransferStatus = value.status,
        override val progress: Int = value.progress,
        override val errorMessage: String? = value.errorMessage,
        override val conflictResolutionPath: String? = value.conflictResolutionPath,
) : TransferItem
