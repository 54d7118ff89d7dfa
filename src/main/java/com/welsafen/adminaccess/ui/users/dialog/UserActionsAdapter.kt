/*
 * Lists the actions offered in the user dialog, one row per UserAction with an icon and a title,
 * and reports the clicked UserAction to the caller. ListAdapter diffs each submitted list with
 * diffCallback. Each holder knows only its adapter position, and the adapter turns that position
 * back into a UserAction.
 */
package com.welsafen.adminaccess.ui.users.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.ViewUserDialogItemBinding

class UserActionsAdapter(private val onItemClicked: (UserAction) -> Unit) :
    ListAdapter<UserAction, UserActionsAdapter.ActionViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ViewUserDialogItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up when the click happens, not when the row is bound, so the callback
        // gets the action at the row's current position.
        return ActionViewHolder(binding) { onItemClicked(getItem(it)) }
    }

    inner class ActionViewHolder(val binding: ViewUserDialogItemBinding, positionClicked: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read at click time, so it still matches after rows are moved by a
            // diff.
            itemView.setOnClickListener { positionClicked(absoluteAdapterPosition) }
        }

        fun bind(item: UserAction) = binding.run {
            // item.icon is passed to setImageResource, so it must be a drawable resource id.
            iconAction.setImageResource(item.icon)
            textAction.setText(item.title)
        }
    }

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<UserAction>() {
            // Row identity is the title alone, so two actions with equal titles count as the same
            // row.
            override fun areItemsTheSame(oldItem: UserAction, newItem: UserAction): Boolean =
                oldItem.title == newItem.title

            // Contents are compared with UserAction's equals, so any change in a field it compares
            // rebinds the row.
            override fun areContentsTheSame(oldItem: UserAction, newItem: UserAction): Boolean = oldItem == newItem
        }
    }
}
