/*
 * Keeps a mutable item list and reports each change to RecyclerView. It binds each position by
 * handing that item and the single shared click callback to the view holder.
 */
package com.welsafen.commons.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ItemListAdapter<VH : ItemViewHolder<I>, I : AdapterItem>(
    val onItemClicked: (I) -> Unit = { },
    val items: MutableList<I> = mutableListOf()
) : RecyclerView.Adapter<VH>() {
    fun add(item: I) {
        items.add(item)
        // With 3 items, the add makes the size 4, so position 3 is announced as inserted.
        notifyItemInserted(items.size - 1)
    }

    fun addAll(items: List<I>) {
        this.items.addAll(items)
        // Redraws every row, not only the newly appended range.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun isEmpty() = itemCount == 0

    fun isNotEmpty() = !isEmpty()

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], onItemClicked)
    }
}
