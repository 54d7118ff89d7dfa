package com.welsafen.upload.manager

import app.client.ClientSettings
import app.client.DownloadController
import com.welsafen.upload.db.UploadDataBase
import com.welsafen.upload.db.model.UploadItem
import com.welsafen.upload.file.FileAccessFactory
import com.welsafen.upload.queue.UploadQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import app.transfer.TransferCommand
import app.transfer.UploadRequest

class FileUploadManager(
    private val queue: UploadQueue,
    private val db: UploadDataBase,
    private val fileAccess: FileAccessFactory,
) : DownloadController {
    /**
     * With default settings this flow keeps no replay, so commands emitted while nothing collects
     * are lost, and emit waits for active collectors.
     */
    private val _flow = MutableSharedFlow<TransferCommand>()

    private suspend fun uploadSingleFile(item: UploadItem) {
        val time = startTimestamp()
        try {
            // A null api ends the upload quietly, without calling onFailure.
            val api = api(item) ?: return
            val clientName = provideClientName(item.sessionId)
            // The whole file is read into memory before the request is built.
            val request = UploadMapper.toUploadFileRequest(item, clientName, fileAccess.from(item.originPath).readByteArray(), item.fileChecksum)
            // The trailing lambda reports the progress of this item's upload.
            api.uploadFile(request) { onProgress(item, time, it) }
                .onFailure { onFailure(item, it) }
                .onSuccess { onSingleFileSuccess(item, it) }
        } catch (e: Exception) {
            onFailure(item, e)
        }
    }

    /**
     * Containment, not equality: a stored checksum "ab12" matches a response of "12", and a null
     * checksum never matches.
     */
    private fun validateChecksum(checksum: String?, responseChecksum: String): Boolean = checksum?.contains(responseChecksum) == true

    override suspend fun add(item: UploadRequest): String {
        val addItem = queue.add(item.toQueueSession())
        addItem.items.forEach { _flow.emit(TransferCommand.WaitingCommand(it.id)) }
        return addItem.id
    }

    override suspend fun addAll(list: List<UploadRequest>): List<String> {
        val ids = queue.addAll(list.map { it.toQueueSession() })
        ids.forEach { idResponse ->
            idResponse.items.forEach { _flow.emit(TransferCommand.WaitingCommand(it.id)) }
        }
        return ids.map { it.id }
    }

    override suspend fun cancelAll() {
        val user = currentUser()
        val cancelList: List<String> =
            queue.get().filter { isWorkgroupUser(it, user) && (UploadMapper.inProgressStatuses.contains(it.status)) }
                .map { it.id }
        cancelAll(cancelList)
    }
}
