/*
 * Paging adapter that shows each group as a row with a title, an owner subtitle and a switch
 * mirroring the item's checked flag. Row taps and switch taps both go to the GroupClickListener
 * passed in. checkGroup flips the flag of the item whose group id matches and redraws every row.
 * Rows are diffed by group id, and isEmpty and items expose the loaded snapshot through
 * GroupListState.
 */
package com.welsafen.adminaccess.ui.group.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.ViewGroupItemBinding
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.ui.group.GroupClickListener
import com.welsafen.adminaccess.ui.group.adapter.paging.GroupListState
import items.GroupItem
import adminaccess.model.Group2 as Group

internal class AddToGroupAdapter(
    private val addToGroupAdapterActions: GroupClickListener,
) : PagingDataAdapter<GroupItem, AddToGroupAdapter.GroupViewHolder>(GroupDiffCallback()), GroupListState {
    @SuppressLint("NotifyDataSetChanged")
    fun checkGroup(group: Group) {
        // Flips checked only on the item with the same group id, and every other item keeps its
        // value. The objects are changed in place, so the diff callback cannot see the change, and
        // the whole list is redrawn instead.
        items().map {
            if (group.id == it.group.id) {
                it.checked = !it.checked
            } else {
                it.checked = it.checked
            }
        }
        notifyDataSetChanged()
    }

    override fun isEmpty(): Boolean = itemCount == 0

    /**
     * snapshot().items holds only loaded items, so unloaded placeholders are left out.
     */
    override fun items(): List<GroupItem> = snapshot().items

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // getItem returns null at a placeholder position, and then nothing is bound.
        getItem(position)?.let { groupItem ->
            holder.bind(groupItem)
            holder.itemView.setOnClickListener {
                addToGroupAdapterActions.onGroupClicked(groupItem)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding = ViewGroupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    inner class GroupViewHolder(
        val binding: ViewGroupItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(groupItem: GroupItem) {
            val group = groupItem.group

            binding.textGroupTitle.text = groupItem.group.name
            binding.textGroupOwner.text =
                binding.root.context.getString(
                    StringResourceIds.admin_access_add_to_group_owner_subtitle,
                    group.createdBy.fullName.takeUnless { it.isBlank() }
                        ?: group.createdBy.username
                )

            binding.switchGroup.isChecked = groupItem.checked
            binding.switchGroup.setOnClickListener { addToGroupAdapterActions.onGroupClicked(groupItem) }
        }
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<GroupItem>() {
        override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            // A matching group id means the same row, whose contents are then compared with
            // GroupItem's equals.
            return oldItem.group.id == newItem.group.id
        }

        override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return oldItem == newItem
        }
    }
}
