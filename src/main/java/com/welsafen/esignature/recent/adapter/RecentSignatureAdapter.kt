/*
 * Shows RecentSignatureItem rows in a RecyclerView, diffing list updates with
 * RecentSignatureDiffCallback. Each holder inflates item_recent_signature and reports clicks as an
 * adapter position. The adapter maps that position back to its current item before calling
 * onItemClicked.
 */
package com.welsafen.esignature.recent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welsafen.esignature.LayoutIds

internal class RecentSignatureAdapter(
    private val onItemClicked: (RecentSignatureItem) -> Unit,
) : ListAdapter<RecentSignatureItem, RecentSignatureViewHolder>(
    RecentSignatureDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecentSignatureViewHolder {
        // getItem runs when the click arrives, so it reads whatever list the adapter holds at that
        // moment.
        return RecentSignatureViewHolder(
            itemRecentSignatureView = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_recent_signature, parent, false),
            positionClicked = { position ->
                getItem(position).let { item ->
                    onItemClicked(item)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: RecentSignatureViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }
}
