/*
 * Shows a fixed list of BrowseItem entries in a two-column grid, with one view type whose layout
 * comes from BrowseItemViewHolder.provider. Every holder passes folder taps to the same
 * BrowseInteractions.
 */
package com.welsafen.mobile.homepage.browse

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BrowseAdapter(
    private val list: List<BrowseItem>,
    private val interactions: BrowseInteractions
) : RecyclerView.Adapter<BrowseItemViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseItemViewHolder {
        // viewType is ignored because every row is inflated from the single shared provider
        // layout.
        return BrowseItemViewHolder.provider.let {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val layout = LayoutInflater.from(parent.context).inflate(it.layout, parent, false)
            BrowseItemViewHolder(itemView = layout, provider = it, interactions = interactions)
        }
    }

    override fun onBindViewHolder(holder: BrowseItemViewHolder, position: Int) {
        holder.bind(item = list[position])
    }

    companion object {

        private const val GRID_COLUMN_COUNT = 2

        /**
         * The host RecyclerView uses this grid so that two items share each row.
         */
        fun getLayoutManager(context: Context): RecyclerView.LayoutManager {
            return GridLayoutManager(context, GRID_COLUMN_COUNT)
        }
    }
}
