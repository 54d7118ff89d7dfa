package com.welsafen.upload.manager

import app.client.DownloadController
import app.client.Logger
import transfer.UploadCommand
import transfer.UploadStatus
import app.upload2.ChunkResponse
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.flow.MutableSharedFlow

// This excerpt is part 3 of 9 of the FileUploadManager class. It holds the failure and
// completion handlers for uploads: copying a cfs file to its path, generic failures,
// the first chunk succeeding, and deleting an invalid file. The members below are
// declared in other parts of the class:
//   private fun getErrorMessage(e: Throwable): String
//   private suspend fun onChecksumValidationFailure(item: UploadItem, expectedChecksum: String, cloudId: String, checksum: String)
//   private fun validateChecksum(checksum: String, expectedChecksum: String): Boolean
class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
    private val log: Logger,
) : DownloadController {

    /**
     * With no replay or extra buffer, emit suspends until every current subscriber has taken the
     * command; with no subscribers the command is dropped.
     */
    private val _flow = MutableSharedFlow<UploadCommand>()

    private suspend fun onCopyingCfsFileToPathFailure(item: UploadItem, error: Throwable) {
        // Status is set to UPLOADING, not ERROR. errors may be null, because Throwable.message can
        // be.
        val errorItem = item.copy(
            modifiedTimestamp = nowInMillis(),
            status = UploadStatus.UPLOADING,
            errors = error.message
        )
        queue.update(errorItem)
        _flow.emit(UploadCommand.CopyingCfsFileToPathErrorCommand(errorItem.id))
        log.e("FileUploadManager", error, "Copying cfs file to path error, cloudId=${errorItem.cloudId}")
    }

    private suspend fun onFailure(item: UploadItem, error: Throwable) {
        // Compared against one shared instance. On a match the item is left untouched in the queue
        // and no command is emitted.
        if (error == SKIP_CANCELLATION_EXCEPTION) {
            log.e("FileUploadManager", error, "Skipping coroutine cancellation error")
            return
        }
        val errorItem = item.copy(
            modifiedTimestamp = nowInMillis(),
            status = UploadStatus.ERROR,
            errors = getErrorMessage(error)
        )
        // The queue is written before the command is emitted, so the stored item already holds
        // ERROR when the command is sent.
        queue.update(errorItem)
        _flow.emit(UploadCommand.ErrorCommand(item.id))
        log.e("FileUploadManager:UPLOAD_FAILURE", error, "Upload error, item id=${item.id}")
    }

    private suspend fun onFirstChunkSuccess(item: UploadItem, expectedChecksum: String, response: ChunkResponse.FirstChunkResponse) {
        // A mismatch returns before the item is advanced, so uploadId, currentChunk and retryCount
        // keep their previous values.
        if (!validateChecksum(response.checksum, expectedChecksum)) {
            onChecksumValidationFailure(item, expectedChecksum, "NO_CLOUD_ID", response.checksum)
            return
        }
        // For example, currentChunk 0 becomes 1 and expectedChecksum is appended. Progress is read
        // from the incoming item, before that increment.
        val itemWithChecksum = item.copy(
            modifiedTimestamp = nowInMillis(),
            uploadId = response.uploadId,
            chunkChecksums = item.chunkChecksums + expectedChecksum,
            currentChunk = item.currentChunk + 1,
            isFirstChunk = true,
            retryCount = 0,
            fileProgress = item.calculateProgress()
        )
        queue.update(itemWithChecksum)
        log.d("FileUploadManager", "First chunk upload success, item id=${item.id}")
        _flow.emit(UploadCommand.ProgressCommand(item.id, item.calculateProgress()))
    }

    private suspend fun onInvalidFileDeleteFailure(item: UploadItem, error: Throwable) {
        val errorItem = item.copy(
            modifiedTimestamp = nowInMillis(),
            status = UploadStatus.DELETING_INVALID_FILE,
            errors = error.message
        )
        queue.update(errorItem)
        _flow.emit(UploadCommand.InvalidFileDeleteErrorCommand(errorItem.id))
        log.e("FileUploadManager", error, "Invalid file delete error, cloudId=${errorItem.cloudId}")
    }
}
