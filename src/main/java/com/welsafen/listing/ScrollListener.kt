/*
 * On each scroll, tells the view model whether the list has moved away from its top.
 */
package com.welsafen.listing

import androidx.recyclerview.widget.RecyclerView

class ScrollListener(
    private val viewModel: ListingViewModel,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        viewModel.onScrolled(scrolled = recyclerView.computeVerticalScrollOffset() > 0)
    }
}
