/*
 * Maps the user's ViewMode to one of four view type ids given by the caller; when grid view is
 * disabled, each grid mode falls back to the list id of the same density.
 */
package com.welsafen.mobile.common.ui.listing

import app.list.ViewMode

class ListingViewTypeResolver(
    private val gridViewEnabled: Boolean,
    private val listComfort: Int,
    private val listCompact: Int,
    private val gridComfort: Int,
    private val gridCompact: Int
) {
    /**
     * The when has no else, so any new ViewMode must be handled here before this compiles. Example
     * with the file ids and grid off: COMPACT_GRID returns 0.
     */
    fun getViewType(listingViewType: ViewMode) =
        when (listingViewType) {
            ViewMode.COMFORT_LIST -> listComfort
            ViewMode.COMPACT_LIST -> listCompact
            ViewMode.COMFORT_GRID -> if (gridViewEnabled) {
                gridComfort
            } else listComfort
            ViewMode.COMPACT_GRID -> if (gridViewEnabled) {
                gridCompact
            } else {
                listCompact
            }
        }
}
