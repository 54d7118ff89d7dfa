/*
 * Feeds MenuAction entries into ActionViewHolder rows and turns a clicked row position back into
 * the entry that was clicked. The DiffUtil callback decides which rows to keep, move or rebind
 * when a new list is submitted.
 */
package com.welsafen.notifications.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.welsafen.notifications.databinding.ActionItemBinding

class MenuAdapter(private val onItemClicked: (MenuAction) -> Unit) :
    ListAdapter<MenuAction, ActionViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MenuAction>() {
            override fun areItemsTheSame(
                oldItem: MenuAction,
                newItem: MenuAction
            ) = oldItem.title == newItem.title

            override fun areContentsTheSame(
                oldItem: MenuAction,
                newItem: MenuAction
            ) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ActionViewHolder(
        ActionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) {
        // The position from the holder is looked up in the current list when the click happens.
        onItemClicked(getItem(it))
    }
}
