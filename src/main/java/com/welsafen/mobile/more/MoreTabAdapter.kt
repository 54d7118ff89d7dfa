/*
 * Shows MoreItem rows through ListAdapter, diffed by MoreItemDiffCallback. Each holder it creates
 * maps a clicked position back to that item's tab type and passes it to the constructor callback.
 */
package com.welsafen.mobile.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.databinding.ItemMoreBinding
import com.welsafen.mobile.main.MasterTabType

class MoreTabAdapter(private val onItemClicked: (MasterTabType) -> Unit) :
    ListAdapter<MoreItem, MoreItemViewHolder>(MoreItemDiffCallback()) {

    override fun onBindViewHolder(holder: MoreItemViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreItemViewHolder {
        val binding = ItemMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreItemViewHolder(binding) { onItemClicked(getItem(it).tabType) }
    }
}
