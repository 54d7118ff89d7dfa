/*
 * Immutable record of one legacy upload: its session and owner, source and target paths, size,
 * status, progress, error and sync action.
 */
package com.welsafen.upload.legacy

data class LegacyUploadItem(
    val id: String,
    val sessionId: String,
    val userId: Long,
    val userWorkgroupId: String,
    val name: String,
    val originPath: String,
    val targetPath: String,
    val fileSize: Long,
    val status: UploadStatus,
    val progress: Int,
    val errorMessage: String?,
    val lastModification: Long,
    val fileSyncType: SyncAction
)
