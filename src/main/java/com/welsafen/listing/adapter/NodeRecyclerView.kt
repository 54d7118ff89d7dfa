/*
 * A RecyclerView that accepts only NodeListingAdapter and keeps its layout manager, fast scroller
 * and decorations in step with the view mode. setAdapter must come before setDisableFiles or
 * setViewType, since both go through the cast in getAdapter. setViewType passes the mode to the
 * adapter, swaps the layout manager, refreshes the fast scroller, and shows the rounded background
 * and inset separator only for non-grid modes.
 */
package com.welsafen.listing.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.fastscroller.FastScroller
import recyclerview.decor.InsetItemDecoration
import recyclerview.decor.RoundedBackgroundDecoration
import recyclerview.decor.containsDecoration
import ui.dimension.dp
import app.list.ViewMode
import app.list.ViewMode.COMFORT_GRID
import app.list.ViewMode.COMFORT_LIST
import app.list.ViewMode.COMPACT_GRID
import app.list.ViewMode.COMPACT_LIST

class NodeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Created on first use, which is the first setViewType call.
     */
    private val fastScroller by lazy { FastScroller(this, dp(0)) }
    private val backgroundDecoration = RoundedBackgroundDecoration()
    /**
     * The separator is inset 64dp at the start and 16dp at the end, converted to pixels with this
     * view's context.
     */
    private val separatorDecoration = InsetItemDecoration(context, orientation = LinearLayout.VERTICAL, marginStart = dp(64).toPx(context), marginEnd = dp(16).toPx(context))

    init {
        // With no item animator, list updates from the adapter apply without animation.
        itemAnimator = null
    }

    /**
     * Adds or removes only when the current state differs, so repeated calls with the same mode
     * never add a decoration twice.
     */
    private fun showDecoration(decoration: ItemDecoration, showIf: Boolean) {
        if (showIf && !containsDecoration(decoration)) {
            addItemDecoration(decoration)
        } else if (!showIf && containsDecoration(decoration)) {
            removeItemDecoration(decoration)
        }
    }

    /**
     * Any other adapter, including null, throws, so the cast in getAdapter holds once an adapter
     * is set.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter is NodeListingAdapter) {
            super.setAdapter(adapter)
        } else {
            throw IllegalArgumentException("Adapter must be NodeListingAdapter, but is $adapter")
        }
    }

    fun setDisableFiles(value: Boolean) {
        getAdapter().disableFiles = value
    }

    fun setViewType(type: ViewMode) {
        getAdapter().viewType = type
        // Each call builds a new layout manager; only COMPACT_GRID gets two columns.
        layoutManager = when (type) {
            COMPACT_LIST, COMFORT_LIST, COMFORT_GRID -> LinearLayoutManager(context)
            COMPACT_GRID -> GridLayoutManager(context, 2)
        }
        // Runs after the layout manager is assigned, so the scroller picks up the new one.
        fastScroller.refreshLayoutManager()
        // Example: a mode whose isGrid is true removes both decorations, and switching back to a
        // list mode adds them again.
        showDecoration(backgroundDecoration, !type.isGrid)
        showDecoration(separatorDecoration, !type.isGrid)
    }

    /**
     * The cast throws if no adapter has been set yet.
     */
    override fun getAdapter(): NodeListingAdapter {
        return super.getAdapter() as NodeListingAdapter
    }

}
