/*
 * Read-only contract for one upload entry; its empty companion lets the create factories be called
 * as UploadItem.create.
 */
package com.welsafen.upload.db.model

import app.transfer.TransferStatus

interface UploadItem {
    val id: String
    val originPath: String
    val targetPath: String
    val cloudId: String
    val entryId: String
    val uploadId: String
    val lastModificationTimestamp: Long
    val uploadedTimestamp: Long
    val status: TransferStatus
    val fileChecksum: String
    val chunkChecksums: List<String>
    val currentChunk: Int
    val chunksTotal: Int
    val chunksSize: Int
    val fileSize: Long
    val localEntryId: String
    val sessionId: String
    val userId: Long
    val userWorkgroupId: String
    val preparedToUpload: Boolean
    val largeFileUpload: Boolean
    val retryCount: Int
    val progress: Int
    /**
     * errorMessage and conflictResolutionPath are the only nullable members; the full create
     * defaults errorMessage to null.
     */
    val errorMessage: String?
    val conflictResolutionPath: String?

    companion object
}
