/*
 * Binds a load-more row. A click marks its Structure as fetching and forwards the item, and the
 * fetching flag decides whether the ellipse or the progress bar shows.
 */
package com.welsafen.structurenavigator.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.google.android.material.card.MaterialCardView
import app.resources3.ResourceIds

internal class LoadMoreViewHolder(
    view: View,
    backgroundColorProvider: (Boolean) -> Int,
    strokeColorProvider: (Boolean) -> Int,
    typefaceProvider: (Boolean) -> Typeface,
    rowWidthProvider: () -> Int
) : BaseRowViewHolder(view, backgroundColorProvider, strokeColorProvider, typefaceProvider, rowWidthProvider) {

    override fun bind(item: AdapterItem, onItemClicked: (AdapterItem) -> Unit) {
        super.bind(item, onItemClicked)
        // The listener is set on every bind and replaces the previous one, so a recycled view
        // triggers only its current item.
        itemView.findViewById<MaterialCardView>(ResourceIds.row_holder).setOnClickListener {
            // The flag is set before the callback runs. The spinner only appears once the row is
            // bound again.
            item.value.isFetching = true
            onItemClicked(item)
        }
        itemView.findViewById<ImageView>(ResourceIds.ellipse).visibility =
            if (item.value.isFetching) View.INVISIBLE else View.VISIBLE
        itemView.findViewById<ProgressBar>(ResourceIds.progressbar).visibility =
            if (item.value.isFetching) View.VISIBLE else View.INVISIBLE
    }
}
