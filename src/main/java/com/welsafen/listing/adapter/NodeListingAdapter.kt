/*
 * Feeds nodes into a RecyclerView, diffed with NodeDiffCallback, and builds one of four view
 * holders for the current view mode. Every position reports the same view type, taken from
 * viewType, so the mode decides the holder kind for rows created later. Each holder gets a config
 * with thumbnail, name and image helpers, plus a lambda that reads disableFiles when called.
 * Clicks go through onItemClicked, and positions supply the fast scroller's popup letter.
 */
package com.welsafen.listing.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.welsafen.fastscroller.PopupTextProvider
import com.welsafen.fastscroller.getCharFirstLetter
import com.welsafen.listing.model.WelsafenNode
import com.squareup.picasso.Picasso
import app.list.ViewMode
import app.list.ViewMode.COMFORT_GRID
import app.list.ViewMode.COMFORT_LIST
import app.list.ViewMode.COMPACT_GRID
import app.list.ViewMode.COMPACT_LIST

class NodeListingAdapter(private val nodeThumbnailFactory: NodeThumbnailFactory,
                         private val nodeNameProvider: NodeNameProvider,
                         private val picasso: Picasso)
    : ListAdapter<WelsafenNode, WelsafenNodeViewHolder>(NodeDiffCallback), PopupTextProvider {

    /**
     * NodeDiffCallback does not compare this flag, so every bound row is refreshed here; holders
     * read the new value through the config lambda.
     */
    var disableFiles = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each bind passes the lambda held at that moment, so assign it before items are bound.
     */
    var onItemClicked: (WelsafenNode) -> Unit = {}

    /**
     * Assigning this makes no notify call, so rows already shown keep their current holders.
     */
    var viewType: ViewMode = COMFORT_LIST

    override fun getItemViewType(position: Int): Int {
        return viewType.typeId
    }

    /**
     * An empty name gives null, so no popup text is shown.
     */
    override fun getPopupText(position: Int): String? {
        return getItem(position).name.firstOrNull()?.getCharFirstLetter()
    }

    override fun onBindViewHolder(holder: WelsafenNodeViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item!!, onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewTypeId: Int): WelsafenNodeViewHolder {
        // A lambda rather than a value, so holders see later changes to disableFiles without being
        // recreated.
        val config = WelsafenNodeViewHolder.ViewHolderConfig(nodeThumbnailFactory, nodeNameProvider, picasso) { disableFiles }
        // Turns the typeId from getItemViewType back into a mode; the when covers all four modes.
        return when (ViewMode.valueOfId(viewTypeId)) {
            COMFORT_LIST -> WelsafenNodeViewHolder.CompactItemViewHolder(parent, config)
            COMFORT_GRID -> WelsafenNodeViewHolder.GridItemViewHolder(parent, config)
            COMPACT_LIST -> WelsafenNodeViewHolder.FolderItemViewHolder(parent, config)
            COMPACT_GRID -> WelsafenNodeViewHolder.ListItemViewHolder(parent, config)
        }
    }

}
