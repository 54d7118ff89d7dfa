/*
 * Tells DiffUtil that rows with equal itemId are the same row. Such a row is rebound only when
 * data-class equality of all its fields fails.
 */
package com.welsafen.seltaria.ui.main.recent

import androidx.recyclerview.widget.DiffUtil

class RecentItemDiffCallback : DiffUtil.ItemCallback<RecentItem>() {
    override fun areItemsTheSame(first: RecentItem, second: RecentItem): Boolean =
        first.itemId == second.itemId

    override fun areContentsTheSame(first: RecentItem, second: RecentItem): Boolean =
        first == second
}
