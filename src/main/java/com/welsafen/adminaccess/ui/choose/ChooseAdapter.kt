/*
 * Shows ChooseItem rows where at most one item is selected at a time. The selection lives in each
 * item's mutable selected flag, and lastSelectedPos records where it is. A click clears the
 * previous item, toggles the clicked one, reports it to the callback and redraws every row. bind
 * seeds lastSelectedPos from the first preselected item it draws.
 */
package com.welsafen.adminaccess.ui.choose

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adminaccess.binding.ViewChooseItemBinding

class ChooseAdapter(private val itemClickCallback: (ChooseItem) -> Unit) : ListAdapter<ChooseItem, ChooseAdapter.ViewHolder>(DiffCallback()) {
    /**
     * -1 means no selected row is known yet.
     */
    private var lastSelectedPos: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.absoluteAdapterPosition
            val chooseItem = getItem(position)
            // Only one item stays selected: clear the previous selection first
            when (lastSelectedPos) {
                -1 -> {
                    lastSelectedPos = adapterPosition
                }
                else -> {
                    getItem(lastSelectedPos).selected = false
                    lastSelectedPos = adapterPosition
                }
            }
            chooseItem.selected = !chooseItem.selected
            itemClickCallback(chooseItem)
            // A full refresh is needed because the flags change inside the same item objects, so a
            // list diff would find no difference.
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(val binding: ViewChooseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(chooseItem: ChooseItem) {
            binding.textItem.text = chooseItem.title
            binding.imageItemChecked.isVisible = chooseItem.selected
            binding.textItemFootnote.apply {
                // The footnote shows only on the selected row and only when it has text.
                isVisible = chooseItem.selected && chooseItem.footNote != null
                text = chooseItem.footNote
            }
            // A list that arrives with a preselected item sets the start position, so the first
            // click can clear that item.
            if (lastSelectedPos == -1 && chooseItem.selected) {
                lastSelectedPos = absoluteAdapterPosition
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ChooseItem>() {
        /**
         * Rows are matched by id, so title or flag changes count as content updates of the same
         * row.
         */
        override fun areItemsTheSame(oldItem: ChooseItem, newItem: ChooseItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChooseItem, newItem: ChooseItem) = oldItem == newItem
    }
}
