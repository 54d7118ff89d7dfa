/*
 * Shows the expiry options as a single-choice list. The selected row gets a check mark, and the
 * on-date option also shows a footnote with the picked date. A click changes the items' selected
 * flags in place and clears the row recorded in lastSelected. It then reports the item through the
 * callback and redraws every row.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources9.AppResources
import app.viewbinding.ViewExpiryItemBinding

class LinkExpiryAdapter(
    private val linkExpiryItemSelected: (linkExpiryItem: LinkExpiryItem) -> Unit
) : ListAdapter<LinkExpiryItem, LinkExpiryAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Adapter position of the selected row, or NONE until binding or a click records one.
     */
    private var lastSelected: Int = NONE

    inner class ViewHolder(val binding: ViewExpiryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(linkExpiryItem: LinkExpiryItem) {
            binding.run {
                textItem.text = AppResources.getString(linkExpiryItem.expiryDateType.title)
                imageItemChecked.isVisible = linkExpiryItem.selected
                // The footnote shows only when the on-date row is the selected one; other rows
                // still get the text, but it stays hidden.
                textItemFootnote.isVisible =
                    linkExpiryItem.selected && linkExpiryItem.expiryDateType == ExpiryDateType.ON_DATE
                textItemFootnote.text = linkExpiryItem.selectedDate
            }
            // Remember the initially selected row so it can be cleared on the next click
            if (lastSelected == NONE && linkExpiryItem.selected) {
                // This is set only while nothing is recorded, so the first selected row to bind
                // wins and later binds never overwrite it.
                lastSelected = absoluteAdapterPosition
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            val item = getItem(position)
            if (lastSelected != NONE) {
                // Clears the flag on the shared item object itself, so that row loses its check
                // mark on the next bind.
                getItem(lastSelected).selected = false
            }
            lastSelected = holder.absoluteAdapterPosition
            item.selected = true
            linkExpiryItemSelected(item)
            // A full refresh redraws both the cleared row and the newly checked row.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ViewExpiryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    class DiffCallback : DiffUtil.ItemCallback<LinkExpiryItem>() {
        override fun areItemsTheSame(
            oldItem: LinkExpiryItem,
            newItem: LinkExpiryItem
        ): Boolean {
            // Rows are matched by id, and contents by data class equality over all four fields.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LinkExpiryItem,
            newItem: LinkExpiryItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val NONE = -1
    }
}
