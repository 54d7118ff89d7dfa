/*
 * Tells RecyclerView's list diffing which nodes are the same entry: a match is by id alone. It
 * also decides whether a matched entry's shown data changed, checking name and modification time
 * first and then fields specific to folders or files.
 */
package com.welsafen.listing.adapter

import androidx.recyclerview.widget.DiffUtil
import com.welsafen.listing.model.WelsafenFile
import com.welsafen.listing.model.WelsafenFolder
import com.welsafen.listing.model.WelsafenNode

object NodeDiffCallback : DiffUtil.ItemCallback<WelsafenNode>() {

    /**
     * Returns false as soon as the name or timestamp differs. Example: a file whose comment count
     * goes from 2 to 3, with the same name and time, counts as changed and its row is rebound.
     */
    override fun areContentsTheSame(oldItem: WelsafenNode, newItem: WelsafenNode): Boolean {
        val sameNameAndTime = oldItem.name == newItem.name && oldItem.lastModifiedTimestamp == newItem.lastModifiedTimestamp
        if (!sameNameAndTime) {
            return false
        }
        if (oldItem is WelsafenFolder && newItem is WelsafenFolder) {
            return oldItem.folderDescription == newItem.folderDescription
                    && oldItem.visualIndicators == newItem.visualIndicators
        }
        if (oldItem is WelsafenFile && newItem is WelsafenFile) {
            return oldItem.size == newItem.size
                    && oldItem.owner.visibleName == newItem.owner.visibleName
                    && oldItem.commentCount == newItem.commentCount
                    && oldItem.revisionCount == newItem.revisionCount
                    && oldItem.lock == newItem.lock
                    && oldItem.offlineStatus == newItem.offlineStatus
        }
        // Reached when the two subtypes differ or neither pair is folder or file; with equal name
        // and time, such items count as unchanged.
        return true
    }

    override fun areItemsTheSame(oldItem: WelsafenNode, newItem: WelsafenNode): Boolean {
        return oldItem.id == newItem.id
    }

}
