/*
 * Switches a RecyclerView between linear list and grid layouts according to a ViewMode and keeps
 * the adapter's column count in step with the layout manager. validateListingViewType is the entry
 * point. It runs list or grid setup, refreshes the fast scroller if it is enabled, and then
 * rebinds every item. Grid setup first clears all item decorations and then adds one spacing
 * decoration. List setup clears all item decorations, including any that were added outside this
 * class.
 */
package com.welsafen.mobile

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ViewMode
import com.welsafen.commons.ui.isTablet
import com.welsafen.fastscroller.FastScroller
import com.welsafen.mobile.common.ui.listing.FileListingAdapter
import gridspacing.GridSpacingDecoration

class ListingLayoutHelper(private val recycler: RecyclerView, private val fastScrollEnabled: Boolean = false) {

    /**
     * Lazy, and read only when fastScrollEnabled is true, so no FastScroller is built for a
     * recycler that doesn't use one.
     */
    private val scroller: FastScroller by lazy { FastScroller(recycler) }
    private val context: Context get() = recycler.context

    private fun addGridMarginItemDecoration(recyclerView: RecyclerView, marginValue: Int) {
        // Prevents spacing from stacking up; prepareGrid clears the decorations first, so normally
        // exactly one is added.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(GridSpacingDecoration(marginValue))
        }
    }

    /**
     * spanSizeLookupCreate may return null, which keeps the manager's default lookup of one span
     * per item.
     */
    private fun prepareGrid(context: Context, recycler: RecyclerView, adapter: FileListingAdapter, spanSizeLookupCreate: (GridLayoutManager) -> (GridLayoutManager.SpanSizeLookup?), colsCnt: Int) {
        val layoutManager = GridLayoutManager(context, colsCnt)
        recycler.layoutManager = layoutManager
        adapter.columnsNumber = colsCnt
        val spanSizeLookup = spanSizeLookupCreate(layoutManager)
        if (spanSizeLookup != null) {
            layoutManager.spanSizeLookup = spanSizeLookup
        }
        removeItemDecoration(recycler)
        addGridMarginItemDecoration(recycler, context.resources.getDimension(R.dimen.list_margin_half).toInt())
    }

    private fun prepareList(context: Context, recycler: RecyclerView, adapter: FileListingAdapter) {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.isVerticalScrollBarEnabled = true
        adapter.columnsNumber = 1
        removeItemDecoration(recycler)
    }

    private fun removeItemDecoration(recyclerView: RecyclerView) {
        // Always removes index 0 until none are left, because each removal shifts the remaining
        // decorations down.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    fun validateListingViewType(listingViewType: ViewMode, adapter: FileListingAdapter, spanSizeLookupCreate: (GridLayoutManager) -> (GridLayoutManager.SpanSizeLookup?)) {
        when (listingViewType) {
            ViewMode.COMFORT_LIST -> {
                prepareList(context, recycler, adapter)
            }
            ViewMode.COMPACT_LIST -> {
                prepareList(context, recycler, adapter)
            }
            ViewMode.COMFORT_GRID -> {
                // A comfort grid has two columns on tablets and one otherwise; a compact grid
                // always has two.
                prepareGrid(context, recycler, adapter, spanSizeLookupCreate, if (context.isTablet) 2 else 1)
            }
            ViewMode.COMPACT_GRID -> {
                prepareGrid(context, recycler, adapter, spanSizeLookupCreate, 2)
            }
        }
        if (fastScrollEnabled) {
            scroller.refreshLayoutManager()
        }
        // A full rebind, because the layout manager and columnsNumber have just changed for every
        // item.
        adapter.notifyDataSetChanged()
    }
}
