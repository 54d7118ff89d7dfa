/*
 * Tells DiffUtil how two FileRow lists differ when a listing refreshes, treating rows as the same
 * item when name and path both match. A row without a sync entry counts as unchanged only if it
 * kept its position and its local, up-to-date, project-folder and eid values. A row in a syncing
 * view type whose entry is in progress always counts as changed, and the payload carries its
 * progress so the row can update without a full rebind.
 */
package com.welsafen.mobile.common.ui.listing

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import app.browser.adapter.SyncItemSource
import com.welsafen.commons.models.jaldanex.FileSyncStatus
import com.welsafen.commons.models.jaldanex.JaldaNex
import com.welsafen.mobile.model.FileRow

class FileRowDiffCallback constructor(
    private val fileRowDiffCallbackHelper: SyncItemSource<JaldaNex>,
    private val oldFileRowList: List<FileRow>,
    private val newFileRowList: List<FileRow>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldFileRowList.size

    override fun getNewListSize() = newFileRowList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldFileRowList[oldItemPosition].name == newFileRowList[newItemPosition].name &&
                oldFileRowList[oldItemPosition].path == newFileRowList[newItemPosition].path

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldFileRowList[oldItemPosition]
        val newItem = newFileRowList[newItemPosition]
        // The helper is asked about new positions, so it must already answer for the new list
        // while the diff runs.
        val newSyncItem = fileRowDiffCallbackHelper.getSyncItemForPos(newItemPosition)
        return if (newSyncItem == null) {
            (oldItemPosition == newItemPosition
                    && oldItem.isLocal == newItem.isLocal
                    && oldItem.localUpToDate == newItem.localUpToDate
                    && oldItem.isProjectFolder == newItem.isProjectFolder
                    && oldItem.eid == newItem.eid)
        } else {
            val itemViewType = fileRowDiffCallbackHelper.getItemViewType(newItemPosition)
            !isItemViewTypeSyncing(itemViewType) || newSyncItem.fileSyncStatus != FileSyncStatus.INPROGRESS
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val syncItem = fileRowDiffCallbackHelper.getSyncItemForPos(newItemPosition) ?: return null
        val diff = Bundle()
        // The progress goes into a Bundle under DIFF_PROGRESS; when there is no sync entry, null
        // is returned and DiffUtil does a full rebind of the row.
        diff.putInt("DIFF_PROGRESS", syncItem.currentProgress)
        return diff
    }

    // Sync row view types are 4 to 7.
    private fun isItemViewTypeSyncing(itemViewType: Int): Boolean {
        return itemViewType == 4
                || itemViewType == 5
                || itemViewType == 6
                || itemViewType == 7
    }
}
