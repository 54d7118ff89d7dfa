/*
 * Maps upload requests and stored upload items into queue records and into chunk or whole-file
 * network requests, with progress and timestamp helpers. Incoming requests become WAITING items
 * grouped in a session stamped with the current time. Each item later becomes a first-chunk
 * request, a next-chunk request carrying its uploadId, or a single file request.
 */
package com.welsafen.upload.manager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import api.request.ChunkRequest
import app.transfer.TransferStatus
import app.transfer.UploadItemRequest
import app.transfer.UploadRequest
import api.request.FileRequest
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import com.welsafen.upload.db.model.create

internal val inProgressStatuses = listOf(
    TransferStatus.WAITING,
    TransferStatus.DELETING_INVALID_FILE,
    TransferStatus.COPYING_CFS_FILE_TO_PATH,
    TransferStatus.UPLOADING
)

/**
 * Shared formatter that writes English day and month names in the default time zone for request
 * timestamps.
 */
private val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)

/**
 * Integer percentage of chunks done, e.g. chunk 3 of 8 gives 300 / 8 = 37; when chunksTotal is
 * zero it returns 0 instead of dividing.
 */
internal fun UploadItem.calculateProgress(): Int {
    return if (chunksTotal > 0) (100 * currentChunk / chunksTotal) else 0
}

/**
 * Chunk numbers count from 1, so the item is on its last chunk when currentChunk equals
 * chunksTotal.
 */
internal fun UploadItem.lastChunk(): Boolean = currentChunk == chunksTotal

internal fun now(): String = formatter.format(Calendar.getInstance().time)

internal fun nowInMillis() = Calendar.getInstance().timeInMillis

internal fun UploadItemRequest.toQueueItem() = UploadItem.create(
    originPath, targetPath,
    nowInMillis(),
    TransferStatus.WAITING,
    localEntryId = localEntryId
)

internal fun UploadRequest.toQueueSession() =
    UploadSession2.create(userId, userWorkgroupId, uploadSource, nowInMillis(), items.map { it.toQueueItem() })

internal fun UploadItem.toUploadChunkRequest(
    lastAccessedBy: String,
    chunk: ByteArray,
    checksum: String
): ChunkRequest = ChunkRequest.NextChunkRequest(
    id = id,
    uploadId = uploadId,
    path = targetPath,
    timestamp = now(),
    lastAccessedBy = lastAccessedBy,
    data = chunk,
    localEntryId = localEntryId,
    chunk = currentChunk,
    chunks = chunksTotal,
    chunkSize = chunk.size,
    checksum = checksum,
    lastChunk = lastChunk()
)

internal fun UploadItem.toUploadFileRequest(
    lastAccessedBy: String,
    data: ByteArray,
    checksum: String
) = FileRequest(
    id = id,
    path = targetPath,
    timestamp = now(),
    lastAccessedBy = lastAccessedBy,
    data = data,
    checksum = checksum,
    localEntryId = localEntryId
)

internal fun UploadItem.toUploadFirstChunkRequest(
    lastAccessedBy: String,
    chunk: ByteArray,
    checksum: String
) = ChunkRequest.FirstChunkRequest(
    id = id,
    path = targetPath,
    timestamp = now(),
    lastAccessedBy = lastAccessedBy,
    data = chunk,
    localEntryId = localEntryId,
    chunk = 1,
    chunks = chunksTotal,
    chunkSize = chunk.size,
    checksum = checksum
)

internal fun UploadItemRequest.toQueueItem(size: Long) = UploadItem.create(
    originPath, targetPath,
    nowInMillis(),
    TransferStatus.WAITING,
    size,
    localEntryId
)
