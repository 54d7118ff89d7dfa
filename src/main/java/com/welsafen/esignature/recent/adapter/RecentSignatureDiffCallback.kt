/*
 * Lets ListAdapter diff signature lists: rows are matched by extraId, and a matched row is rebound
 * only when the whole items compare unequal.
 */
package com.welsafen.esignature.recent.adapter

import androidx.recyclerview.widget.DiffUtil

internal class RecentSignatureDiffCallback
    : DiffUtil.ItemCallback<RecentSignatureItem>() {
    override fun areItemsTheSame(first: RecentSignatureItem, second: RecentSignatureItem): Boolean =
        first.extraId == second.extraId

    override fun areContentsTheSame(first: RecentSignatureItem, second: RecentSignatureItem): Boolean =
        first == second
}
