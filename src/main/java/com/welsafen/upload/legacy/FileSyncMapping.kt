/*
 * Converts status and action enums between the transfer layer, the legacy upload model and the
 * shared file-sync model, and builds a legacy upload item from a transfer item. Transfer statuses
 * first collapse into legacy upload statuses, which then map onto file-sync statuses, while sync
 * actions and file-sync types map one to one in both directions.
 */
package com.welsafen.upload.legacy

import app.transfer.TransferItem
import app.transfer.TransferStatus
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.FileSyncType

/**
 * Each legacy status has exactly one target, but UPLOADING is renamed INPROGRESS and ERROR is
 * renamed ERRORED.
 */
fun UploadStatus.toFileSyncStatus(): FileSyncStatus = when (this) {
    UploadStatus.WAITING -> FileSyncStatus.WAITING
    UploadStatus.UPLOADING -> FileSyncStatus.INPROGRESS
    UploadStatus.PAUSED -> FileSyncStatus.PAUSED
    UploadStatus.CANCELED -> FileSyncStatus.CANCELED
    UploadStatus.FINISHED -> FileSyncStatus.FINISHED
    UploadStatus.ERROR -> FileSyncStatus.ERRORED
}

fun SyncAction.toFileSyncType(): FileSyncType = when (this) {
    SyncAction.DOWNLOAD -> FileSyncType.DOWNLOAD
    SyncAction.UPLOAD -> FileSyncType.UPLOAD
    SyncAction.CHANGED -> FileSyncType.CHANGED
}

/**
 * Inverse of toFileSyncType, so a round trip returns the starting value.
 */
fun FileSyncType.toLegacyFileSyncType(): SyncAction = when (this) {
    FileSyncType.DOWNLOAD -> SyncAction.DOWNLOAD
    FileSyncType.UPLOAD -> SyncAction.UPLOAD
    FileSyncType.CHANGED -> SyncAction.CHANGED
}

/**
 * The sync action comes from the caller because the transfer item does not carry one, the name is
 * the file name taken from targetPath, and a null sessionId becomes an empty string.
 */
fun TransferItem.toLegacyUploadItem(fileSyncType: SyncAction): LegacyUploadItem =
    LegacyUploadItem(
        id,
        sessionId.orEmpty(),
        userId,
        userWorkgroupId,
        name = this.targetPath.getFilenameFromPath(),
        originPath = this.originPath,
        targetPath = this.targetPath,
        fileSize,
        status.toLegacyUploadStatusType(),
        progress,
        errorMessage,
        lastModification,
        fileSyncType
    )

/**
 * Three transfer states become UPLOADING, so a legacy status cannot tell which of them the
 * transfer was in.
 */
fun TransferStatus.toLegacyUploadStatusType(): UploadStatus {
    return when (this) {
        TransferStatus.WAITING -> UploadStatus.WAITING
        TransferStatus.DELETING_INVALID_FILE -> UploadStatus.UPLOADING
        TransferStatus.COPYING_CFS_FILE_TO_PATH -> UploadStatus.UPLOADING
        TransferStatus.UPLOADING -> UploadStatus.UPLOADING
        TransferStatus.PAUSED -> UploadStatus.PAUSED
        TransferStatus.CANCELED -> UploadStatus.CANCELED
        TransferStatus.FINISHED -> UploadStatus.FINISHED
        TransferStatus.ERROR -> UploadStatus.ERROR
    }
}

/**
 * TO_RETRY has no legacy counterpart and becomes PAUSED, so it comes back from toFileSyncStatus as
 * PAUSED rather than TO_RETRY.
 */
fun FileSyncStatus.toLegacyUploadStatusType(): UploadStatus {
    return when (this) {
        FileSyncStatus.WAITING -> UploadStatus.WAITING
        FileSyncStatus.INPROGRESS -> UploadStatus.UPLOADING
        FileSyncStatus.FINISHED -> UploadStatus.FINISHED
        FileSyncStatus.PAUSED -> UploadStatus.PAUSED
        FileSyncStatus.CANCELED -> UploadStatus.CANCELED
        FileSyncStatus.ERRORED -> UploadStatus.ERROR
        FileSyncStatus.TO_RETRY -> UploadStatus.PAUSED
    }
}
