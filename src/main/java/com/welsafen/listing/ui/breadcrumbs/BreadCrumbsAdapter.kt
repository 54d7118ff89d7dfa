/*
 * Renders breadcrumb items as tappable labels in a RecyclerView, and uses DiffUtil so a newly
 * submitted list only rebinds the crumbs that changed. Binding gives the last crumb the primary
 * color and the others the secondary text color. It hides the chevron after the last crumb. Each
 * label tap passes that crumb's folder path to the supplied callback.
 */
package com.welsafen.listing.ui.breadcrumbs

import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.listing.R
import listing.binding.BreadcrumbItemBinding
import com.welsafen.uicomponents.getLayoutInflater

class BreadCrumbsAdapter(val onItemClicked: (String) -> Unit) :
    ListAdapter<BreadCrumbItem, BreadCrumbsAdapter.BreadCrumbViewHolder>(ItemDiffCallback) {

    class BreadCrumbViewHolder(val binding: BreadcrumbItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun BreadcrumbItemBinding.getColorText() = root.context.getColor(R.color.m3_textSecondary)

    private fun BreadcrumbItemBinding.getColorPrimary() = root.context.getColor(R.color.m3_primary)

    override fun onBindViewHolder(holder: BreadCrumbViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            textName.text = item.displayName
            textName.setTextColor(if (item.isLast) getColorPrimary() else getColorText())
            textName.setOnClickListener { onItemClicked(item.folderPath) }

            // isInvisible keeps the chevron's layout space instead of removing it from the row.
            iconChevron.isInvisible = item.isLast
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = parent.context
        .getLayoutInflater()
        .let { BreadcrumbItemBinding.inflate(it, parent, false) }
        .let { BreadCrumbViewHolder(it) }

    object ItemDiffCallback : DiffUtil.ItemCallback<BreadCrumbItem>() {
        /**
         * Rows are matched by folder path, so a crumb whose name or isLast flag changes is rebound
         * in place rather than replaced.
         */
        override fun areItemsTheSame(oldItem: BreadCrumbItem, newItem: BreadCrumbItem) =
            oldItem.folderPath == newItem.folderPath

        override fun areContentsTheSame(oldItem: BreadCrumbItem, newItem: BreadCrumbItem) = oldItem == newItem
    }
}
