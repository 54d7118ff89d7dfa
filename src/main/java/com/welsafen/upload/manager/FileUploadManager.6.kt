package com.welsafen.upload.manager

import com.welsafen.upload.api.core.UploadService
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.file.okio.checksum
import api.request.ChunkRequest
import app.upload2.ChunkResponse

internal class FileUploadManager(
    private val db: UploadDataBase,
    private val fileAccess: FileAccessFactory,
) {
    /**
     * Returns null when there is no upload service for the item, and callers then stop.
     */
    private suspend fun uploadChunk(
        item: UploadItem,
        request: ChunkRequest,
        listener: (suspend (Long, Long) -> Unit)? = null
    ): Result<ChunkResponse>? {
        val api: UploadService = api(item) ?: return null

        // Any value other than true goes to the regular chunk endpoint.
        return when (item.largeFileUpload) {
            true -> api.uploadLargeChunk(request, listener = listener)
            else -> api.uploadChunk(request, listener = listener)
        }
    }

    private suspend fun uploadFirstChunk(item: UploadItem) {
        val startTime = startTimestamp()
        try {
            val byteArray = fileAccess
                .from(item.originPath)
                .readChunk(item.chunksSize, offset = 0)
            // The checksum covers exactly the bytes sent and is handed to the success handler.
            val checksum = byteArray.checksum()

            val clientName = provideClientName(item.sessionId)
            val request = UploadMapper.toUploadFirstChunkRequest(item, clientName, byteArray, checksum)

            // No upload service for this item: nothing to do.
            val networkResult = uploadChunk(item, request, FirstChunkProgressCoroutine(this, item, startTime)) ?: return

            val exception = networkResult.exceptionOrNull()
            if (exception != null) {
                return onFailure(item, exception)
            }

            // A success that isn't a FirstChunkResponse throws ClassCastException, which the catch
            // below sends to onFailure.
            val response = networkResult.getOrNull() as ChunkResponse.FirstChunkResponse
            onFirstChunkSuccess(item, checksum, response)

        } catch (e: Exception) {
            onFailure(item, e)
        }
    }

    private suspend fun uploadNextChunk(item: UploadItem) {
        val startTime = startTimestamp()
        try {
            val byteArray = fileAccess
                .from(item.originPath)
                .readChunk(item.chunksSize, offset = item.chunksSize.toLong() * (item.currentChunk - 1))
            val checksum = byteArray.checksum()
            val uploadChunkRequest = UploadMapper.toUploadChunkRequest(
                item = item,
                clientName = provideClientName(item.sessionId),
                file = byteArray,
                checksum = checksum
            )

            // No upload service for this item: nothing to do.
            val networkResult = uploadChunk(item, uploadChunkRequest, NextChunkProgressCoroutine(this, item, startTime)) ?: return

            val throwable = networkResult.exceptionOrNull()
            if (throwable != null) return onFailure(item, throwable)

            val response = networkResult.getOrNull() as ChunkResponse
            onNextChunkSuccess(item, checksum, response)

        } catch (e: Exception) {
            onFailure(item, e)
        }
    }
}
