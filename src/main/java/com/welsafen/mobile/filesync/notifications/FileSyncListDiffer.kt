/*
 * Decides whether a new list of sync rows differs from the previous one by comparing the two lists
 * position by position. A change in size, or a different id or status at any index, returns true.
 * Changes to other fields return false, while the same rows in a new order count as changed.
 */
package com.welsafen.mobile.filesync.notifications

import com.welsafen.mobile.filesync.database.JaldaNex

class FileSyncListDiffer {

    fun shouldUpdate(oldList: List<JaldaNex>, newList: List<JaldaNex>): Boolean {
        // Checked first so that newList[index] below can never go out of range.
        if (oldList.size != newList.size) {
            return true
        }
        oldList.forEachIndexed { index, oldItem ->
            val newItem = newList[index]
            if (!areItemsTheSame(oldItem, newItem)) {
                return true
            }
            if (!areStatutesTheSame(oldItem, newItem)) {
                return true
            }
        }
        return false
    }

    private fun areItemsTheSame(oldItem: JaldaNex, newItem: JaldaNex): Boolean {
        return oldItem.id == newItem.id
    }

    private fun areStatutesTheSame(oldItem: JaldaNex, newItem: JaldaNex): Boolean {
        return oldItem.status == newItem.status
    }
}
