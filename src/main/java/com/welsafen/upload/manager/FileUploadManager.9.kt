package com.welsafen.upload.manager

import app.client.ClientSettings
import app.client.DownloadController
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import app.transfer.TransferCommand
import app.transfer.TransferStatus

class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
) : DownloadController {

    /**
     * No replay and no buffer: each emit suspends until every current collector takes the command,
     * and a command sent with no collector is dropped.
     */
    private val _flow = MutableSharedFlow<TransferCommand>()

    override suspend fun pauseItem(id: String) {
        stopJob(id)
        // An unknown id still has its job stopped, but nothing is updated or emitted.
        val item = db.findItemById(id) ?: return
        queue.update(item.copy(status = TransferStatus.PAUSED))
        _flow.emit(TransferCommand.PauseCommand(id))
    }

    override suspend fun resumeItem(id: String) {
        stopJob(id)
        val item = db.findItemById(id) ?: return
        // Items already prepared go straight back to uploading; the rest rejoin the waiting line.
        val newStatus =
            if (item.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING
        queue.update(item.copy(status = newStatus))
        _flow.emit(TransferCommand.ResumeCommand(id))
    }

    override suspend fun resumeAll() {
        val user: ClientSettings = currentUser()
        val filtered = db.findItemsByStatus(TransferStatus.PAUSED).filter {
            isWorkgroupUser(it, user)
        }.map {
            it.copy(
                status = if (it.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING
            )
        }
        // resumeItem reloads each item by id and works out its status again.
        filtered.forEach { resumeItem(it.id) }
    }

    override suspend fun pauseSession(id: String) {
        val session = db.findSessionById(id) ?: return
        // Only in-progress items are paused, so finished or already paused ones get no command.
        val toUpdate = session.items.filter {
            it.status in UploadMapper.inProgressStatuses
        }.map { it.copy(status = TransferStatus.PAUSED) }
        queue.updateAll(toUpdate)
        toUpdate.forEach { _flow.emit(TransferCommand.PauseCommand(it.id)) }
    }

    override suspend fun resumeSession(id: String) {
        val session = db.findSessionById(id) ?: return
        val toUpdate = session.items.filter {
            it.status == TransferStatus.PAUSED
        }.map {
            it.copy(status = if (it.preparedToUpload) TransferStatus.UPLOADING else TransferStatus.WAITING)
        }
        queue.updateAll(toUpdate)
        toUpdate.forEach { _flow.emit(TransferCommand.ResumeCommand(it.id)) }
    }
}
