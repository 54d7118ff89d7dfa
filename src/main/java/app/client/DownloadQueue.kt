/*
 * Queues start and end ranges per item id, exposes the transfer state as a state flow, and reports
 * each item's speed.
 */
package app.client

import app.transfer.TransferState
import kotlinx.coroutines.flow.StateFlow

interface DownloadQueue {
    val flow: StateFlow<TransferState>

    suspend fun add(itemId: String, start: Long, end: Long)

    fun clear()

    suspend fun speed(itemId: String): Double
}
