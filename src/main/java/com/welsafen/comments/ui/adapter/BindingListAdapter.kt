/*
 * Provides a RecyclerView adapter for Comment lists whose rows are view bindings. A subclass
 * supplies the inflate function and the bind extension. onCreateViewHolder wraps each inflated
 * binding in a holder, and onBindViewHolder calls bind on that binding with the comment at the
 * position. ListAdapter diffs each submitted list with ItemDiffCallback.
 */
package com.welsafen.comments.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsafen.comments.api.Comment

abstract class BindingListAdapter<VB : ViewBinding> : ListAdapter<Comment, BindingListAdapter<VB>.BindingViewHolder>(
    ItemDiffCallback()
) {

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself, so parent only
        // supplies layout params.
        return BindingViewHolder(bindingInflater(inflater, parent, false))
    }

    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    abstract fun VB.bind(comment: Comment)

    inner class BindingViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    internal class ItemDiffCallback : DiffUtil.ItemCallback<Comment>() {
        override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean = oldItem == newItem
    }
}
