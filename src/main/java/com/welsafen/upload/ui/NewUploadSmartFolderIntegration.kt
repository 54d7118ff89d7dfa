/*
 * Keeps an in-memory list of upload records in step with a stream of transfer commands and reports
 * four views of it to a caller. listen collects the integration's upload flow with
 * UploadFlowCollector. On each command the collector either reloads the whole list through load or
 * patches one record's progress, then passes all items and the processed, error and canceled
 * subsets to the callback. The list is shared by the collector and updateProgress, and it is
 * emptied once no item is active, so the next command reloads it.
 */
package com.welsafen.upload.ui

import app.transfer.TransferCommand
import com.welsafen.commons.models.jaldanex.ConcreteFileSyncRecord
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.upload.UploadIntegration
import com.welsafen.user.UserManager
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import upload2.UploadProgressItem
import upload2.toUploadProgressItem

internal class NewUploadSmartFolderIntegration : KoinComponent {

    private val integration: UploadIntegration by inject()
    private val manager: UserManager by inject()
    /**
     * Filled by load and patched in place by updateProgress; the callback is given this same
     * mutable list, not a separate one.
     */
    private val items: MutableList<JaldaNex> = mutableListOf()

    private suspend fun load(): List<JaldaNex> {
        val result = integration.items().toUploadProgressItem()
        return result.toSyncCommand()
    }

    /**
     * mapNotNull drops any item whose user lookup by user id and workgroup returns null, so the
     * loaded list can be shorter than the integration's items.
     */
    private suspend fun List<UploadProgressItem>.toSyncCommand() = mapNotNull {
        val user = manager.getById(it.value.userId, it.value.userWorkgroupId)
        user?.let { user -> UploadItemMapper.toSyncCommand(it, user) }
    }

    private fun updateProgress(databaseId: String, progress: Int) {
        // An id with no matching record leaves the list unchanged.
        val index = items.firstOrNull { it.databaseId == databaseId }
        index?.let {
            // The cast relies on every cached record being a ConcreteFileSyncRecord, which is what
            // load builds through UploadItemMapper.
            items[items.indexOf(index)] = (index as ConcreteFileSyncRecord).updateProgress(progress)
        }
    }

    suspend fun isNewUploadEnabled(): Boolean {
        return integration.isNewUploadEnabled()
    }

    suspend fun listen(
        block: (
            all: List<JaldaNex>,
            processed: List<JaldaNex>,
            error: List<JaldaNex>,
            canceled: List<JaldaNex>,
        ) -> Unit
    ) {
        integration.uploadFlow.collect(UploadFlowCollector(block))
    }

    private inner class UploadFlowCollector(
        val block: (
            allItems: List<JaldaNex>,
            processed: List<JaldaNex>,
            errors: List<JaldaNex>,
            canceled: List<JaldaNex>
        ) -> Unit
    ) : FlowCollector<TransferCommand> {
        override suspend fun emit(value: TransferCommand) {
            // With an empty cache the command itself is not applied; the freshly loaded items are
            // used as they are.
            if (items.isEmpty()) {
                items.addAll(load())
            } else {
                when (value) {
                    is TransferCommand.CancelCommand -> {
                        // A cancel rebuilds the whole list instead of patching one record.
                        items.clear()
                        items.addAll(load())
                    }
                    is TransferCommand.ProgressCommand -> {
                        updateProgress(value.id, value.progress)
                    }
                    is TransferCommand.FinishCommand -> {
                        // Finishing sets progress to 100, which is the test
                        // UploadItemMapper.processed uses.
                        updateProgress(value.id, 100)
                    }
                }
            }
            block(
                items,
                UploadItemMapper.processed(items),
                UploadItemMapper.error(items),
                UploadItemMapper.canceled(items)
            )
            // Drop the cached list once no upload is running anymore
            if (!integration.isAnyActiveItem()) {
                items.clear()
            }
        }
    }
}
