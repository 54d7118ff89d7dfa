/*
 * Base holder for navigator rows. Subclasses call super.bind first, so every row gets its width
 * and inset spacer set before its own content is bound.
 */
package com.welsafen.structurenavigator.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds

internal sealed class BaseRowViewHolder(
    view: View,
    val backgroundColorProvider: (Boolean) -> Int,
    val strokeColorProvider: (Boolean) -> Int,
    val typefaceProvider: (Boolean) -> Typeface,
    private val rowWidthProvider: () -> Int
) : RecyclerView.ViewHolder(view) {

    private fun setInset(inset: Int) {
        // The width is in pixels: inset 2 gives a 200 px spacer, and inset 0 collapses it to zero
        // width.
        itemView.findViewById<View>(ResourceIds.inset)
            .updateLayoutParams { width = inset*100 }
    }

    private fun setRowHolder(holderWidth: () -> Int) {
        itemView.findViewById<View>(ResourceIds.row_holder)
            .updateLayoutParams { width = holderWidth() }
    }

    open fun bind(item: AdapterItem, onItemClicked: (AdapterItem) -> Unit) {
        // The provider is called on each bind, so the row width follows the current screen
        // metrics.
        setRowHolder(rowWidthProvider)
        setInset(item.value.inset)
    }
}
