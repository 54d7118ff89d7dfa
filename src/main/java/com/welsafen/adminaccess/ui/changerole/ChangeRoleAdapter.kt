/*
 * Shows each ChangeUserRoleStatus as one list row with the user's name and the first error
 * message. ListAdapter diffs each submitted list with DiffCallback, onCreateViewHolder inflates a
 * row binding, and onBindViewHolder hands the item at that position to ViewHolder.bind.
 */
package com.welsafen.adminaccess.ui.changerole

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.ViewChangeRoleErrorItemBinding
import adminaccess.model.ChangeUserRoleStatus

class ChangeRoleAdapter : ListAdapter<ChangeUserRoleStatus, ChangeRoleAdapter.ViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewChangeRoleErrorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: ViewChangeRoleErrorItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(changeUserRoleStatus: ChangeUserRoleStatus) {
            val user = changeUserRoleStatus.user
            // A blank full name falls back to the user name, so the row never shows an empty
            // title.
            binding.textItem.text = user.fullName.ifBlank { user.userName }
            // A null errors list leaves the footnote empty; a non-null list must hold at least one
            // entry, because first() throws on an empty list.
            binding.textItemFootnote.text = changeUserRoleStatus.errors?.first()?.message
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ChangeUserRoleStatus>() {
        /**
         * Rows are matched by user, so a new status for the same user updates that row instead of
         * replacing it.
         */
        override fun areItemsTheSame(oldItem: ChangeUserRoleStatus, newItem: ChangeUserRoleStatus) = oldItem.user == newItem.user

        /**
         * Content equality compares the whole status, including its errors, so a changed error
         * message rebinds the row.
         */
        override fun areContentsTheSame(oldItem: ChangeUserRoleStatus, newItem: ChangeUserRoleStatus) = oldItem == newItem
    }
}
