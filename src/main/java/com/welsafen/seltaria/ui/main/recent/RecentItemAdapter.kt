/*
 * Feeds RecentItem rows to a RecyclerView. It picks a holder class per view type and diffs each
 * submitted list with RecentItemDiffCallback.
 */
package com.welsafen.seltaria.ui.main.recent

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class RecentItemAdapter(
    private val moreClickListener: (projectId: String, uploadId: String) -> Unit
) : ListAdapter<RecentItem, RecyclerView.ViewHolder>(RecentItemDiffCallback()) {
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on onCreateViewHolder having built the holder for the viewType that
        // getItemViewType returned for this position. The folder and separator types must stay
        // paired with their holders.
        when (val item = getItem(position)) {
            is RecentItem.FolderItem -> (holder as FolderViewHolder).bind(
                item,
                moreClickListener
            )

            is RecentItem.TimeSeparatorItem -> (holder as TimeFrameViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            RecentItem.VIEW_TYPE_FOLDER -> FolderViewHolder.create(parent)
            RecentItem.VIEW_TYPE_TIME_SEPARATOR -> TimeFrameViewHolder.create(parent)
            else -> throw RuntimeException("View type is not supported: $viewType")
        }
}
