/*
 * Watches carousel scroll progress so the adapter's active look moves before a scroll finishes.
 * Once progress passes 0.75 in either direction, the incoming row becomes active and changed is
 * set. If the user drags back inside that band, the current row is restored. changed is cleared at
 * every scroll start and end.
 */
package com.welsafen.mobile.documentscanner.list

import com.yarolegovich.discretescrollview.DiscreteScrollView

class ScrollTracker(
    private val adapter: DocumentScannerAdapter
) :
    DiscreteScrollView.ScrollStateChangeListener<DocumentScannerAdapter.ViewHolder> {

    var changed = false

    override fun onScrollEnd(
        currentItemHolder: DocumentScannerAdapter.ViewHolder,
        adapterPosition: Int
    ) {
        changed = false
    }

    override fun onScrollStart(
        currentItemHolder: DocumentScannerAdapter.ViewHolder,
        adapterPosition: Int
    ) {
        changed = false
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: DocumentScannerAdapter.ViewHolder?,
        newHolder: DocumentScannerAdapter.ViewHolder?
    ) {
        if (newHolder == null || currentHolder == null) {
            return
        }
        // Runs on every scroll event beyond the band, so the adapter may be called many times in a
        // row; a progress of exactly plus or minus 1 is a full swipe and also logs one.
        if (scrollPosition < -0.75 || scrollPosition > 0.75) {
            adapter.onNewCurrentItem(newHolder, currentHolder)
            changed = true

            if (Math.abs(scrollPosition) == 1f) {
                adapter.swipedItem()
            }
        }
        // changed makes sure the current row is restored only after a switch really happened.
        if (changed && scrollPosition > -0.75 && scrollPosition < 0.75) {
            adapter.onNewCurrentItem(currentHolder, newHolder)
            changed = false
        }
    }
}
