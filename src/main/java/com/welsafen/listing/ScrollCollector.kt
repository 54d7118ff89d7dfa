/*
 * Restores a saved scroll position in a ListingView whenever the view model emits one.
 */
package com.welsafen.listing

import androidx.recyclerview.widget.LinearLayoutManager
import com.welsafen.listing.adapter.NodeRecyclerView
import kotlinx.coroutines.flow.FlowCollector

class ScrollCollector(
    private val listingView: ListingView,
) : FlowCollector<ScrollPosition> {

    override suspend fun emit(value: ScrollPosition) {
        val scrollPosition = value
        // Posting runs the scroll later on the recycler's message queue, after pending work such
        // as layout, not inside the suspending emit.
        listingView.recycler.post {
            listingView.recycler.let { recycler ->
                scrollToSaved(view = recycler, scrollPosition = scrollPosition)
            }
        }
    }

    private fun scrollToSaved(view: NodeRecyclerView, scrollPosition: ScrollPosition) {
        view.layoutManager?.let {
            (it as? LinearLayoutManager)?.scrollToPositionWithOffset(scrollPosition.index, scrollPosition.offset)
        }
    }
}
