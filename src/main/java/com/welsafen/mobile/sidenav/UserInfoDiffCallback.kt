/*
 * Tells DiffUtil how two UserInfoData list snapshots differ: rows match by username plus domain, a
 * matched row stays unchanged only while its progress is equal, and a changed row gets a Bundle
 * payload with the new progress.
 */
package com.welsafen.mobile.sidenav

import android.os.Bundle

import androidx.recyclerview.widget.DiffUtil

class UserInfoDiffCallback(private val oldList: List<UserInfoData>, private val newList: List<UserInfoData>) :
    DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        return old.progress == new.progress                                         // contents are same if profile pic progress are the same
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]

        // Both keys must match, so the same username on two domains gives two separate rows.
        return old.username == new.username
                && old.domain == new.domain
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        Bundle().apply {
            putSerializable(
                "profilePicProgressPayload",
                newList[newItemPosition].progress
            )           // payload is set to new profile pic progress
            // This return leaves getChangePayload itself with the filled Bundle, not just the
            // apply block.
            return this
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
