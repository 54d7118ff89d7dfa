/*
 * Spaces list items using margins read from dimension resources on every offset query. Each item
 * gets left, right and bottom margins, and only the first item gets a top margin.
 */
package com.welsafen.commons.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    @DimenRes private val verticalMarginRes: Int,
    @DimenRes private val horizontalMarginRes: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val verticalMargin = view.context.resources.getDimension(verticalMarginRes).toInt()
        // getDimension gives pixels and toInt truncates them, so 7.5 becomes 7.
        val horizontalMargin = view.context.resources.getDimension(horizontalMarginRes).toInt()

        // Later items rely on the bottom margin of the item above, so an 8px margin gives 8px
        // between rows, not 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verticalMargin
        }

        outRect.bottom = verticalMargin
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
    }
}
