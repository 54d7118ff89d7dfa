/*
 * Drops focus from the search view as soon as the user starts dragging the list, by calling back
 * into the owning SearchFragment.
 */
package com.welsafen.search.ui

import androidx.recyclerview.widget.RecyclerView

class SearchScrollListener(
    private val fragment: SearchFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.clearSearchViewFocus()
        }
    }
}
