/*
 * Tells DiffUtil how to compare two snapshots of the sync list: rows match by databaseId, and they
 * count as unchanged only when both fileSyncStatus and currentProgress are equal.
 */
package com.welsafen.mobile.filesync.ui

import androidx.recyclerview.widget.DiffUtil
import android.os.Bundle
import com.welsafen.commons.models.jaldanex.JaldaNex

class SyncCommandDiffCallback(private val oldSyncCommandList: List<JaldaNex>,
                              private val newSyncCommandList: List<JaldaNex>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSyncCommandList[oldItemPosition].databaseId == newSyncCommandList[newItemPosition].databaseId
    }

    override fun getOldListSize(): Int = oldSyncCommandList.size

    override fun getNewListSize(): Int = newSyncCommandList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldSyncCommandList[oldItemPosition].fileSyncStatus == newSyncCommandList[newItemPosition].fileSyncStatus &&
                oldSyncCommandList[oldItemPosition].currentProgress == newSyncCommandList[newItemPosition].currentProgress
    }

    /**
     * DiffUtil calls this only for matched rows whose contents differ. The Bundle carries just the
     * new progress under DIFF_SYNC_PROGRESS, even when only the status changed, and the adapter's
     * payload bind reads that key.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val bundle = Bundle()

        val commandForBinding = newSyncCommandList[newItemPosition]

        bundle.putInt("DIFF_SYNC_PROGRESS", commandForBinding.currentProgress)
        return bundle
    }
}
