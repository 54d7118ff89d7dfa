/*
 * Receives list updates from the file sync presenter it extends, keeps only entries that are
 * BasePushItem instances, and hands the filtered list to the SyncListListener. The file-synced and
 * connection-change callbacks do nothing.
 */
package com.welsafen.mobile.sync

import app.jaldanex.BasePushItem
import app.network.NetworkStatusMonitor
import app.sync.state.FileSyncEvent
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.filesync.FileSyncListPresenter
import com.welsafen.mobile.filesync.database.JaldaNexRepository

class SyncListUpdateListener(private val onSyncListAvailableHandler: SyncListListener, repository: JaldaNexRepository, networkChangeListener: NetworkStatusMonitor) : FileSyncListPresenter(repository, networkChangeListener) {

    override fun onListUpdated(items: ArrayList<JaldaNex>, processed: ArrayList<JaldaNex>, errored: ArrayList<JaldaNex>, canceled: ArrayList<JaldaNex>) {
        // Copies items into a new list, so removing entries does not change the caller's list.
        // Non-push entries are removed through the iterator rather than the list, which avoids a
        // concurrent modification error during the loop.
        val processingList: ArrayList<JaldaNex> = ArrayList()
        processingList.addAll(items)
        processingList.iterator().apply {
            while (this.hasNext()) {
                val item = this.next()
                if (item !is BasePushItem) {
                    remove()
                }
            }
        }

        onSyncListAvailableHandler.onSyncListAvailable(processingList)
    }

    override fun onFileSynced(event: FileSyncEvent) {

    }

    override fun onConnectionChange(isOnline: Boolean) {

    }
}
