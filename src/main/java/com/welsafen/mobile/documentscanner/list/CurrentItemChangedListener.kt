/*
 * Passes each carousel current-item change to the adapter so that row is drawn as the active page;
 * a null holder is skipped.
 */
package com.welsafen.mobile.documentscanner.list

import com.yarolegovich.discretescrollview.DiscreteScrollView

class CurrentItemChangedListener(
    private val adapter: DocumentScannerAdapter
) :
    DiscreteScrollView.OnItemChangedListener<DocumentScannerAdapter.ViewHolder> {
    override fun onCurrentItemChanged(
        viewHolder: DocumentScannerAdapter.ViewHolder?,
        adapterPosition: Int
    ) {
        viewHolder?.let {
            adapter.onItemChanged(it)
        }
    }
}
