/*
 * Tells ListAdapter which MoreItem entries are the same row by comparing tab types, and compares
 * contents with the data class equality.
 */
package com.welsafen.mobile.more

import androidx.recyclerview.widget.DiffUtil

class MoreItemDiffCallback : DiffUtil.ItemCallback<MoreItem>() {
    override fun areItemsTheSame(first: MoreItem, second: MoreItem): Boolean {
        return first.tabType == second.tabType
    }

    override fun areContentsTheSame(first: MoreItem, second: MoreItem): Boolean {
        return first == second
    }
}
