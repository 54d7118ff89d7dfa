/*
 * Stores legacy upload items and keeps them in step with the transfer integration. Implementers
 * supply create, find, update and delete, and the default methods rebuild a stored item from the
 * current TransferItem, keep its stored sync action, and write progress or status back through
 * update. A FINISHED status goes to syncService first, and the final write is launched in scope
 * from the sync callback.
 */
package com.welsafen.upload.legacy

import app.transfer.TransferItem
import com.welsafen.upload.UploadIntegration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

interface LegacyUploadIntegration {
    val integration: UploadIntegration
    val scope: CoroutineScope
    val syncService: UploadSyncer
    val analytic: LegacyUploadAnalytics

    suspend fun create(item: LegacyUploadItem)
    suspend fun createAll(items: List<LegacyUploadItem>)
    suspend fun find(id: String): LegacyUploadItem?
    suspend fun all(): List<LegacyUploadItem>
    suspend fun update(item: LegacyUploadItem)
    suspend fun delete(item: LegacyUploadItem)
    suspend fun delete(id: String)

    /**
     * Does nothing if the transfer item is missing, and ignores a progress of 100 or more, so only
     * a finished status sets 100.
     */
    suspend fun updateProgress(id: String, progress: Int) {
        val item = integration.findItemById(id) ?: return
        if (progress >= 100) return
        val legacyUploadItem = item.toLegacyUploadItem(findSyncType(id))
        update(legacyUploadItem.copy(progress = progress))
    }

    suspend fun updateStatus(id: String, status: UploadStatus) {
        val item = integration.findItemById(id) ?: return
        // Launching in scope lets the callback return at once; the write waits 500 ms and then
        // stores the status with progress forced to 100.
        val markFileAsFinished: (TransferItem) -> Unit = {
            scope.launch {
                delay(500)
                val legacyUploadItem = it.toLegacyUploadItem(findSyncType(id))
                update(legacyUploadItem.copy(status = status, progress = 100))
            }
        }
        if (status == UploadStatus.FINISHED) {
            syncService.sync(
                item.id,
                item.entryId,
                item.conflictResolutionPath,
                { markFileAsFinished(item) }
            )
            // This check runs right after sync is called, not after the deferred write.
            if (integration.isAnyActiveItem().not()) {
                analytic.sendFinishEvent(item.sessionId.orEmpty(), true)
            }
        } else {
            // Other statuses wait the same 500 ms before the write and keep the progress rebuilt
            // from the transfer item.
            delay(500)
            val legacyUploadItem = item.toLegacyUploadItem(findSyncType(id))
            update(
                legacyUploadItem.copy(
                    status = status,
                    progress = legacyUploadItem.progress
                )
            )
        }
    }

    /**
     * Falls back to UPLOAD when no legacy item is stored under this id.
     */
    private suspend fun findSyncType(id: String): SyncAction {
        return find(id)?.fileSyncType ?: SyncAction.UPLOAD
    }
}
