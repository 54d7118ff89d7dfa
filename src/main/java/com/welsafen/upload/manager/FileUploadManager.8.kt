package com.welsafen.upload.manager

import app.client.DownloadController
import app.client.UserRepository
import app.transfer.TransferCommand
import app.transfer.TransferItem
import app.transfer.TransferStatus
import app.transfer.UploadRequestView
import app.upload.mapping.DataBaseUploadItem
import app.upload.mapping.DataBaseUploadSession
import app.upload.mapping.toUploadItem
import app.upload.mapping.toUploadSession
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
    private val clientContractProvider: UserRepository
) : DownloadController {


    /**
     * With no replay or buffer, emit suspends until every current collector takes the command, and
     * commands sent while nobody collects are lost.
     */
    private val _flow = MutableSharedFlow<TransferCommand>()
    override val flow: SharedFlow<TransferCommand> = _flow
    override suspend fun cancelItem(id: String) {
        // An unknown id returns here, so nothing is stopped, queued or emitted.
        val item = db.findItemById(id) ?: return
        stopJob(id)
        queue.update(item.copy(status = TransferStatus.CANCELED))
        // Collectors get the cancel command only after the job is stopped and the canceled status
        // is queued.
        _flow.emit(TransferCommand.CancelCommand(id))
    }

    override suspend fun cancelSession(id: String) {
        val session = db.findSessionById(id) ?: return

        // The user comes from the session's ids, not the current user, so only that user's
        // in-progress workgroup items are cancelled.
        val user = clientContractProvider.getUserBy(session.userId, session.userWorkgroupId)
        val itemsToCancel = queue.get().filter {
          it.isWorkgroupUser(user) && it.status in UploadMapper.inProgressStatuses
        }
        cancelAll(itemsToCancel.map { it.id })
    }
    override suspend fun findItemById(id: String): TransferItem? {
        return db.findItemById(id)?.toUploadItem()
    }

    override suspend fun findSessionById(id: String): UploadRequestView? {
        return db.findSessionById(id)?.toUploadSession()
    }
    override suspend fun getAll(): List<TransferItem?> {
        return queue.get().map { DataBaseUploadItem(it) }
    }

    override suspend fun getAllSessions(): List<UploadRequestView?> {
        return queue.getSessions().map { DataBaseUploadSession(it) }
    }

    override suspend fun isAnyActiveItem(): Boolean {
        return db.isAnyActiveItem()
    }

    /**
     * Only items of the current user still in an in-progress status are paused; others keep their
     * state.
     */
    override suspend fun pauseAll() {
        val user = currentUser()
        val itemsToPause = queue.get().filter {
            it.isWorkgroupUser(user) && it.status in UploadMapper.inProgressStatuses
        }.map {
            it.copy(status = TransferStatus.PAUSED)
        }
        itemsToPause.forEach { pauseItem(it.id) }
    }

}
