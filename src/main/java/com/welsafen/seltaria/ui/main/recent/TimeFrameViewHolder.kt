/*
 * View holder for a time-frame header row. create inflates the NoPermissionBinding layout without
 * attaching it to the parent, and bind fills in the frame title and a pluralised item count.
 */
package com.welsafen.seltaria.ui.main.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dimens.R
import listing.NoPermissionBinding

class TimeFrameViewHolder(private val binding: NoPermissionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): TimeFrameViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TimeFrameViewHolder(NoPermissionBinding.inflate(inflater, parent, false))
        }
    }

    fun bind(item: RecentItem.TimeSeparatorItem) {
        binding.apply {
            timeFrameTitle.text = item.name
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            timeFrameItems.text = root.resources.getQuantityString(
                R.plurals.recent_upload_count,
                item.items, item.items
            )
        }
    }
}
