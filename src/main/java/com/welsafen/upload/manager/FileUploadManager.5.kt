package com.welsafen.upload.manager

import app.upload2.ChunkResponse
import app.upload2.FileResponse
import app.client.Logger
import client.UploadProgressController
import app.client.UserRepository
import com.welsafen.http.BadResponseException
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.db.model.UploadSession2
import com.welsafen.upload.db.model.copy
import com.welsafen.upload.db.model.create
import com.welsafen.upload.db.model.empty
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.file.okio.checksum
import com.welsafen.upload.queue.UploadQueue
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.transfer.TransferCommand
import app.transfer.TransferStatus
import app.transfer.UploadRequest

private const val LOG_TAG = "FileUploadManager"

/**
 * Marker written in place of a cloud id that the server no longer recognises.
 */
private const val NO_CLOUD_ID = "NO_CLOUD_ID"

class FileUploadManager(
    private val queue: UploadQueue,
    private val clientContractProvider: UserRepository,
    private val fileAccess: FileAccessFactory,
    private val db: UploadDataBase,
    private val log: Logger,
) : UploadProgressController {

    /**
     * Emitting never suspends: one extra slot holds a pending command, and a newer one evicts the
     * oldest when the collector lags. With no subscriber and no replay, emitted commands are lost.
     */
    private val _flow: MutableSharedFlow<TransferCommand> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    private var currentUpload: Pair<String, Job>? = null

    private suspend fun onNextChunkSuccess(
        item: UploadItem,
        chunkChecksum: String,
        response: ChunkResponse,
    ) {
        if (!validateChecksum(expected = response.checksum, actual = chunkChecksum)) {
            return onChecksumValidationFailure(
                item = item,
                localChecksum = chunkChecksum,
                groupId = NO_CLOUD_ID,
                remoteChecksum = response.checksum,
            )
        }
        val newStatus = if (item.isLastChunk()) TransferStatus.FINISHED
        else TransferStatus.UPLOADING
        val timestamp = nowInMillis()
        val finishDate = if (newStatus == TransferStatus.FINISHED) timestamp else 0L
        // On the last chunk the index is not advanced, so it never points past the final chunk.
        val nextChunk =
            if (newStatus == TransferStatus.FINISHED) item.currentChunk
            else (item.currentChunk + 1)
        val chunkChecksums = item.chunkChecksums + chunkChecksum
        val lastChunk = response as? ChunkResponse.LastChunkResponse
        val newItem = item.copy(
            cloudId = lastChunk?.groupId ?: String.empty(),
            entryId = lastChunk?.entryId ?: String.empty(),
            updatedAt = timestamp,
            finishDate = finishDate,
            status = newStatus,
            chunkChecksums = chunkChecksums,
            currentChunk = nextChunk,
            chunked = true,
            retryAttempt = 0,
            progress =
                if (newStatus == TransferStatus.FINISHED) 100
                else calculateProgress(item), // new progress, when not finished
            conflictResolutionPath = lastChunk?.conflictResolutionPath,
        )
        queue.update(newItem)
        _flow.emit(
            TransferCommand.ProgressCommand(
                itemId = item.id,
                progress =
                    if (newStatus != TransferStatus.FINISHED) calculateProgress(item) else 100
            )
        )
        if (newStatus == TransferStatus.FINISHED) {
            // The last chunk is expected to come back as LastChunkResponse; any other type makes
            // this cast throw.
            response as ChunkResponse.LastChunkResponse
            // The item has already been stored as FINISHED before this whole-file check. The list
            // it covers includes the checksum of the chunk just uploaded.
            val localChunksChecksum = checksum(newItem.chunkChecksums)
            if (
                !validateChecksum(
                    expected = response.chunksChecksum,
                    actual = localChunksChecksum,
                )
            ) {
                return onChecksumValidationFailure(
                    item = newItem,
                    localChecksum = localChunksChecksum,
                    groupId = response.groupId,
                    remoteChecksum = response.chunksChecksum,
                )
            }
            _flow.emit(TransferCommand.FinishCommand(itemId = newItem.id))
            log.d(LOG_TAG, "Chunk upload success, item id=${item.id}")
        }
    }

    private suspend fun onSingleFileSuccess(item: UploadItem, response: FileResponse) {
        if (response.checksum != item.fileChecksum) {
            return onChecksumValidationFailure(
                item = item,
                localChecksum = item.fileChecksum,
                groupId = response.groupId,
                remoteChecksum = response.checksum,
            )
        }
        queue.update(
            item.copy(
                cloudId = response.groupId, // from the backend response
                entryId = response.entryId, // from the backend response
                updatedAt = nowInMillis(),
                status = TransferStatus.FINISHED,
                progress = 100,
                conflictResolutionPath = response.conflictResolutionPath,
            )
        )
        _flow.emit(TransferCommand.ProgressCommand(itemId = item.id, progress = 100))
        _flow.emit(TransferCommand.FinishCommand(itemId = item.id))
        return log.d(LOG_TAG, "Single file upload success, item id=${item.id}")
    }

    private suspend fun provideClientName(sessionId: String): String {
        // A missing session or user yields an empty name rather than an error.
        val session = db.findSessionById(sessionId) ?: return String.empty()
        return clientContractProvider.getUserBy(
            userId = session.userId,
            userWorkgroupId = session.userWorkgroupId,
        )?.name ?: String.empty()
    }

    /**
     * Only a 404 BadResponseException triggers the reset; every item of the same user and
     * workgroup sharing this cloud id is remapped, not just this one.
     */
    private suspend fun removeInvalidCloudId(item: UploadItem, exception: Throwable) {
        if (exception !is BadResponseException) return
        if (exception.statusCode != 404) return
        log.e(LOG_TAG, exception, "File no longer exists on cfs")
        val items =
            db.findItemsByCloudId(
                userId = item.userId,
                userWorkgroupId = item.userWorkgroupId,
                cloudId = item.cloudId,
            )
        if (items.isNotEmpty()) {
            val updatedItems = items.map { uploadItem ->
                uploadItem.copy(
                    cloudId = NO_CLOUD_ID, // reset cloudId
                )
            }
            db.updateAllItems(updatedItems)
            log.d(LOG_TAG, "Invalid cloud id delete success, cloudId=${item.cloudId}")
        }
    }

    private fun startTimestamp(): Long {
        return Calendar.getInstance().timeInMillis
    }

    private fun stopJob(sessionId: String) {
        // Only the job belonging to this session is cancelled; requests for other sessions do
        // nothing.
        if (currentUpload?.first == sessionId) {
            currentUpload?.second?.cancel(SKIP_CANCELLATION_EXCEPTION)
            currentUpload = null
            log.d(LOG_TAG, "Job cancel success, id=$sessionId")
        }
    }

    private fun UploadRequest.toQueueSession(): UploadSession2 = UploadSession2.create(
        userId = userId,
        userWorkgroupId = userWorkgroupId,
        uploadSource = uploadSource,
        createdAt = nowInMillis(),
        items = items.map { requestItem ->
            val itemFile = fileAccess.from(requestItem.originPath)
            requestItem.toQueueItem(
                fileSize = itemFile.size()
            )
        },
    )
}
