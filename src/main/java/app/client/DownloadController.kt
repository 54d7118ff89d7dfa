/*
 * Declares suspending controls for a transfer queue. They act on all items, on one item, or on one
 * session by string id, and commands are published through a shared flow.
 */
package app.client

import app.transfer.TransferCommand
import app.transfer.TransferItem
import app.transfer.UploadRequest
import app.transfer.UploadRequestView
import kotlinx.coroutines.flow.SharedFlow

interface DownloadController {
    val flow: SharedFlow<TransferCommand>

    suspend fun start()
    suspend fun add(request: UploadRequest): String
    /**
     * The result may hold null entries, unlike add, whose result is never null.
     */
    suspend fun addAll(requests: List<UploadRequest>): List<String?>
    suspend fun pauseAll()
    suspend fun cancelAll()
    suspend fun resumeAll()
    suspend fun retryAll()
    suspend fun getAll(): List<TransferItem>
    /**
     * The nullable result lets callers handle an id that matches no item.
     */
    suspend fun findItemById(id: String): TransferItem?
    suspend fun cancelItem(id: String)
    suspend fun pauseItem(id: String)
    suspend fun resumeItem(id: String)
    suspend fun retryItem(id: String)
    suspend fun pauseSession(id: String)
    suspend fun cancelSession(id: String)
    suspend fun resumeSession(id: String)
    suspend fun retrySession(id: String)
    suspend fun getAllSessions(): List<UploadRequestView>
    suspend fun findSessionById(id: String): UploadRequestView?
    suspend fun cancelAll(ids: List<String>)

    /** Returns true if any transfer item is still active. */
    suspend fun isAnyActiveItem(): Boolean
}
