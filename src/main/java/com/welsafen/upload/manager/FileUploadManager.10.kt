/*
 * Coordinates uploads: start() collects commands from the upload queue and routes each one to its
 * handler, while the retry and cancel methods first write item statuses and then emit matching
 * commands on an internal shared flow. currentUpload pairs the running item's id with its Job, so
 * cancelAll can stop that job separately.
 */
package com.welsafen.upload.manager

import app.client.DownloadController
import app.client.DownloadQueue
import app.client.Logger
import app.transfer.TransferCommand
import app.transfer.TransferStatus
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

private object Const {
    const val TAG = "FileUploadManager"
}

class FileUploadManager(private val db: UploadDataBase,
                        private val queue: UploadQueue,
                        val log: Logger,
                        val watcher: DownloadQueue
) : DownloadController {

    private var currentUpload: Pair<String, Job>? = null

    /**
     * Buffers up to 100 commands for slow subscribers; past that, emit suspends the caller rather
     * than dropping. With no subscribers and no replay, emitted commands are not kept.
     */
    private val _flow = MutableSharedFlow<TransferCommand>(extraBufferCapacity = 100, onBufferOverflow = BufferOverflow.SUSPEND)
    private val flow: SharedFlow<TransferCommand> = _flow.asSharedFlow()

    override suspend fun retryAll() {
        val user = currentUser()
        // Only ERROR items of the current user's workgroup qualify; each is retried by id, and
        // retryItem reloads it from the database.
        val items = db.findItemsByStatus(TransferStatus.ERROR).filter { isWorkgroupUser(it, user) }
        items.map { it.copy(status = TransferStatus.WAITING) }.forEach { retryItem(it.id) }
    }

    override suspend fun retryItem(id: String) {
        // Any job for this id is stopped first; an id missing from the database is still stopped
        // but neither requeued nor announced.
        stopJob(id)
        db.findItemById(id)?.let {
            queue.update(it.copy(status = TransferStatus.WAITING))
            _flow.emit(TransferCommand.RetryCommand(id))
        }
    }

    override suspend fun retrySession(id: String) {
        db.findSessionById(id)?.let { session ->
            val toRetry = session.items.filter { it.status == TransferStatus.ERROR }.map { it.copy(status = TransferStatus.WAITING) }
            // Only the session's ERROR items are reset to WAITING in one batch and get a
            // RetryCommand.
            queue.updateAll(toRetry)
            toRetry.forEach { _flow.emit(TransferCommand.RetryCommand(it.id)) }
        }
    }

    override suspend fun start() {
        log.d(Const.TAG, "Upload manager start")

        // Cleared before collecting, because collect suspends while the queue flow runs.
        watcher.clear()

        queue.nextAsFlow().collect {
            when (it) {
                is TransferCommand.SubmitUploadCommand -> transferChunkedFileNormal(it.id)
                is TransferCommand.SubmitUploadDirectCommand -> submitUploadDirect(it.id)
                is TransferCommand.FinishUploadCommand -> finishUpload(it.uploadId)
                is TransferCommand.FinishUploadDirectCommand -> finishUploadDirect(it.id)
                is TransferCommand.CancelCommand -> cancelUpload(it.id)
                is TransferCommand.RetryCommand -> retryUpload2(it.id)
                is TransferCommand.NoCommand -> log.d(Const.TAG, "No command!!!")
                is TransferCommand.HeartbeatCommand -> Unit
                is TransferCommand.DownloadCommand -> Unit
                is TransferCommand.NextGenSubmitCommand -> transferChunkedFileNextGen(it.id)
            }
        }
    }

    override suspend fun cancelAll(ids: List<String>) {

        // The running upload, if it is among the given ids
        val currentId = ids.firstOrNull { it == currentUpload?.first }

        // Example: ids [a, b, c] with b running gives [a, c] for the bulk update; b is stopped and
        // canceled below.
        val items = currentId?.let { id ->
            if (id.isNotEmpty()) {
                ids.filter { it != id }
            } else ids
        } ?: ids

        db.updateAllItemsStatuses(items, TransferStatus.CANCELED)
        currentId?.let { id ->
            if (id.isNotEmpty()) {
                stopJob(id)
                db.updateItemStatus(id, TransferStatus.CANCELED)
            }
        }

        // Every given id, the running one included, gets a CancelCommand after the status writes.
        ids.forEach { id ->
            _flow.emit(TransferCommand.CancelCommand(id))
        }
    }

}
