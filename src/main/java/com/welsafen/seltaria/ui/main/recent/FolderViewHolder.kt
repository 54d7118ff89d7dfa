/*
 * Renders one row of the recent-folders list. create inflates the row layout without attaching it
 * to the parent. bind fills the icon, the title and a relative-time subtitle, and wires the row
 * and its more button to the same callback with the project id and item id. A new indicator is
 * shown only while the last access is less than a minute old.
 */
package com.welsafen.seltaria.ui.main.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.dimens.getRecentFolderIcon
import app.datetime.RelativeTimeFormatter
import app.ui.binding3.FolderRecentUploadBinding
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class FolderViewHolder(private val binding: FolderRecentUploadBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        fun create(parent: ViewGroup): FolderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = FolderRecentUploadBinding.inflate(layoutInflater, parent, false)
            return FolderViewHolder(binding)
        }
    }

    private fun durationSince(time: Long): Duration {
        val diff = System.currentTimeMillis() - time
        return diff.toDuration(DurationUnit.MILLISECONDS)
    }

    fun bind(item: RecentItem.FolderItem, moreClickListener: (String, String) -> Unit) {
        with(binding) {
            root.setOnClickListener { moreClickListener(item.projectId, item.id) }
            moreMenu.setOnClickListener { moreClickListener(item.projectId, item.id) }
            icon.setImageResource(item.getRecentFolderIcon())
            title.text = item.name
            subtitle.text =
                RelativeTimeFormatter.formatRelativeTime(item.lastAccessedBy, root.resources)
            // Example: an access 59 seconds ago gives 0 whole minutes, so the indicator shows, and
            // at 60 seconds it hides. A future timestamp gives a negative duration, which also
            // shows it. The check runs only at bind time, so the indicator does not update until
            // the row is rebound.
            newIndicator.isGone = durationSince(item.lastAccessedBy).inWholeMinutes >= 1
        }
    }
}
