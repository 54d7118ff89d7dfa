package com.welsafen.upload.manager

import api.request.FileType
import app.client.ClientUser
import app.client.DownloadController
import app.client.Logger
import app.client.ScopeLauncher
import client.UploadController
import app.client.UserRepository
import app.transfer.TransferCommand
import app.transfer.TransferStatus
import com.welsafen.http.BadResponseException
import com.welsafen.upload.api.create
import com.welsafen.upload.api.core.UploadService
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.queue.UploadQueue
import java.io.FileNotFoundException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.job

class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
    private val fileAccess: FileAccessFactory,
    private val clientContractProvider: UserRepository,
    private val scopeProvider: ScopeLauncher,
    private val watcher: DownloadController,
    private val unauthorizedCallback: (ClientUser) -> Unit,
    private val largeFileUploadSupportProvider: suspend () -> Boolean,
    private val log: Logger,
) : UploadController {

    private var currentUpload: Pair<String, Job>? = null
    /**
     * With no replay or buffer, emit suspends until every subscriber takes the value, and values
     * emitted with no subscriber are dropped.
     */
    private val _flow: MutableSharedFlow<TransferCommand> = MutableSharedFlow()
    override val flow: SharedFlow<TransferCommand> = _flow.asSharedFlow()

    private fun addJob(job: Job, id: String) {
        // Only one upload is tracked at a time, so registering a job replaces the previous pair.
        stopJob(id)
        currentUpload = id to job.job
    }

    private suspend fun api(item: UploadItem) =
        clientContractProvider
            .getUserBy(item.userId, item.userWorkgroupId)
            ?.let { create(UploadService.Factory, it, unauthorizedCallback) }

    private suspend fun currentUser() = clientContractProvider.getCurrentUser()

    private suspend fun emitChunkProgress(item: UploadItem, progress: Long) {
        val itemProgress = (item.currentChunk - 1)
        // Chunks before currentChunk count as full, so currentChunk is 1-based. For example,
        // chunksSize 10, currentChunk 3, progress 5 and fileSize 50 give (5 + 20) * 100 / 50 = 50.
        // A fileSize of 0 throws ArithmeticException.
        val totalProgress = (progress + item.chunksSize * itemProgress) * 100 / item.fileSize
        _flow.emit(TransferCommand.ProgressCommand(item.id, totalProgress.toInt()))
    }

    private suspend fun emitSingleFileProgress(item: UploadItem, total: Long, step: Long) {
        // The copy callback passes copied bytes as total and the overall size as step. For
        // example, 30 of 120 gives 25. A step of 0 throws ArithmeticException.
        val progress = total * 100 / step
        _flow.emit(TransferCommand.ProgressCommand(item.id, progress.toInt()))
    }

    private fun getErrorMessage(error: Throwable) = when (error) {
        is BadResponseException -> if (error.isForbiddenError()) error.errorMessage else error.message
        is FileNotFoundException -> "File not found"
        else -> error.message
    }

    private suspend fun handle(item: UploadItem) {
        when (item.status) {
            TransferStatus.WAITING ->
                handleWaiting(item = item)
            TransferStatus.DELETING_INVALID_FILE ->
                handleDeletingInvalidFile(item = item)
            TransferStatus.COPYING_CFS_FILE_TO_PATH ->
                handleCopyingCfsFileToPath(item = item)
            TransferStatus.UPLOADING ->
                handleUploading(item = item)
            TransferStatus.ERROR ->
                handleError(item = item)
            else ->
                log.d(TAG, "Item status is not applicable, status=${item.status}")
        }
    }

    private suspend fun handleCopyingCfsFileToPath(item: UploadItem) {
        log.d(TAG, "Handing item in COPYING_CFS_FILE_TO_PATH status, item=$item")
        startTimestamp()
        // If no user matches the item, it is left unchanged.
        val api = api(item) ?: return

        val result = api.copy(
            FileType.FILE,
            item.cloudId,
            item.targetPath,
        ) { copied, total ->
            emitSingleFileProgress(item, copied, total)
        }
        // The cloud id is cleared before the failure callback runs, and both receive the same
        // error.
        result.exceptionOrNull()
            ?.also { removeInvalidCloudId(item, it) }
            ?.also { onCopyingCfsFileToPathFailure(item, it) }
        result.getOrNull()
            ?.also { onCopyFileSuccess(item, it) }
    }

    private suspend fun handleDeletingInvalidFile(item: UploadItem) {
        log.d(TAG, "Handing item in DELETING_INVALID_FILE status, item=$item")
        when {
            // Without a cloud id there is nothing to delete remotely, so the item fails straight
            // away.
            !isCloudId(item) ->
                onFailure(item, IllegalStateException("Invalid file delete success, file not existing on cfs"))
            else -> {
                val api = api(item) ?: return
                val result = api.delete(FileType.FILE, item.cloudId)
                result.exceptionOrNull()?.also { onInvalidFileDeleteFailure(item, it) }
                // A successful delete of an invalid file still ends the item as failed
                if (result.isSuccess) {
                    onFailure(item, IllegalStateException("Invalid file delete success, cloudId=${item.cloudId}"))
                }
            }
        }
    }
}

private const val TAG = "FileUploadManager"
