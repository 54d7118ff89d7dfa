/*
 * Shows NavigatorBookmark rows in a RecyclerView. Each row view is inflated from
 * navigator_bookmark_row and wrapped in a view holder that receives the three style providers. On
 * bind, the holder gets the item at its position plus the click callback. The list is kept by
 * reference and read on each count and bind, so changes to it appear only after the adapter is
 * notified.
 */
package com.welsafen.mobile.structurenavigator.navigatorbookmarks.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.mobile.R
import com.welsafen.structurenavigator.adapter.BackgroundColorProvider
import com.welsafen.structurenavigator.adapter.StrokeColorProvider
import com.welsafen.structurenavigator.adapter.TypefaceSelector

class NavigatorBookmarkAdapter(
    private val context: Context,
    private val navigatorBookmarks: List<NavigatorBookmark>,
    private val onItemClicked: (NavigatorBookmark) -> Unit,
    private val backgroundColorProvider: (Boolean) -> Int = BackgroundColorProvider(context),
    private val strokeColorProvider: (Boolean) -> Int = StrokeColorProvider(context),
    private val typefaceProvider: (Boolean) -> Typeface = TypefaceSelector()
) : RecyclerView.Adapter<NavigatorBookmarkViewHolder>() {

    override fun getItemCount(): Int = navigatorBookmarks.size

    override fun onBindViewHolder(holder: NavigatorBookmarkViewHolder, position: Int) {
        holder.bind(navigatorBookmarks[position], onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigatorBookmarkViewHolder =
        parent.inflate(R.layout.navigator_bookmark_row).asNavigatorBookmarkItemViewHolder()

    private fun View.asNavigatorBookmarkItemViewHolder() =
        NavigatorBookmarkViewHolder(this, backgroundColorProvider, strokeColorProvider, typefaceProvider)

    /**
     * attachToRoot is false because RecyclerView adds the row itself, while the parent still
     * supplies the layout params.
     */
    private fun ViewGroup.inflate(layout: Int): View =
        LayoutInflater.from(context).inflate(layout, this, false)
}
