/*
 * Tracks byte progress for each transfer and publishes that transfer's current speed as a state
 * flow. Each call to add appends a chunk to the entry for that id, creating the entry with its
 * start value on first sight, then computes the speed and emits it with the id. Speed comes from
 * the last two chunks when there are at least two, otherwise from the only chunk measured against
 * the entry's start.
 */
package com.welsafen.upload.manager

import app.client.DownloadQueue
import app.client.Logger
import app.transfer.TransferState
import app.transfer.model.TransferChunk
import app.transfer.model.TransferEntry
import com.welsafen.upload.db.model.empty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FileTransferWatcher(private val log: Logger) : DownloadQueue {

    private val _flow = MutableStateFlow(TransferState(String.empty(), 0.0))
    override val flow: StateFlow<TransferState> = _flow.asStateFlow()

    private val entries = mutableListOf<TransferEntry>()

    /**
     * Treats bytesTransferred as a running total, so the bytes moved since the previous chunk are
     * the difference between the last two chunks.
     */
    private fun TransferEntry.chunkBytesTransferred() =
        chunks.takeLast(2).run { last().bytesTransferred - first().bytesTransferred }

    private fun TransferEntry.chunkSpeed() = if (chunks.size > 1) {
        speed(chunkBytesTransferred(), chunkTime())
    } else {

        totalSpeed()
    }

    private fun TransferEntry.chunkTime() =
        chunks.takeLast(2).run { last().completed - first().completed }

    /**
     * Returns zero instead of dividing when either value is not positive, e.g. 2000 bytes over 10
     * gives 200.0, while 2000 over 0 gives 0.0.
     */
    private fun speed(bytes: Long, time: Long) = if (bytes > 0 && time > 0) {
        bytes.toDouble() / time
    } else {
        0.0
    }

    private fun TransferEntry.totalBytesTransferred() = chunks.lastOrNull()?.bytesTransferred ?: 0

    private fun TransferEntry.totalSpeed() = speed(totalBytesTransferred(), totalTime())

    private fun TransferEntry.totalStop() = chunks.lastOrNull()?.completed ?: 0

    private fun TransferEntry.totalTime() = totalStop() - start

    override suspend fun add(id: String, start: Long, bytes: Long) {
        val entry = entries.find { it.id == id }

        if (entry == null) {
            log.d("FileTransferWatcher", "New entry added to transfer history: id=$id, start=$start")
            entries += TransferEntry(id, start)
        }

        entries.find { it.id == id }?.let { newEntry ->
            newEntry.add(bytes)
            val entrySpeed = speed(id)
            log.d("FileTransferWatcher", "History entry id=$id, speed=$entrySpeed")
            _flow.emit(TransferState(id, entrySpeed))
        }
    }

    override fun clear() {
        log.d("FileTransferWatcher", "Transfer history cleared")
        entries.clear()
    }

    override suspend fun speed(id: String): Double = entries.find { it.id == id }?.chunkSpeed() ?: 0.0

    private fun TransferEntry.add(bytes: Long) = chunks.add(TransferChunk(bytes))
}
