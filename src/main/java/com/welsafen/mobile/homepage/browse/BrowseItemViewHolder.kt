/*
 * Binds one BrowseItem to a folder row view: the icon uses the provider's scale type, the title
 * shows the display name, and the subtitle and overflow menu are hidden. Tapping the row passes
 * the item to BrowseInteractions.
 */
package com.welsafen.mobile.homepage.browse

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.commons.ui.gone
import com.welsafen.mobile.R
import com.welsafen.mobile.common.ui.listing.refactor.FileRowViewProvider.FileRowProviderType as FileRowViewProviderType
import com.google.android.material.imageview.ShapeableImageView

class BrowseItemViewHolder(
    itemView: View,
    private val provider: FileRowViewProviderType,
    private val interactions: BrowseInteractions
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up by id on every bind. Rebinding replaces the click listener, so a
     * recycled row reports its current item.
     */
    fun bind(item: BrowseItem) {
        itemView.findViewById<ShapeableImageView>(R.id.icon).let {
            it.setImageResource(item.folderIcon())
            it.scaleType = provider.scaleType
        }
        itemView.findViewById<TextView>(R.id.title).let {
            it.text = item.displayName()
        }
        itemView.findViewById<View>(R.id.subtitle).let {
            it.gone()
        }
        itemView.findViewById<View>(R.id.more_menu).let {
            it.gone()
        }
        itemView.setOnClickListener { interactions.onFolderClicked(item = item) }
    }

    companion object {

        /**
         * Every holder uses the same provider type, and the adapter inflates that provider's
         * layout.
         */
        val provider: FileRowViewProviderType
            get() = FileRowViewProviderType.DIR_ROW_BROWSE
    }
}
