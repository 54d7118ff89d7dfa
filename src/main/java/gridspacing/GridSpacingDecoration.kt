/*
 * Spaces RecyclerView grid cells by span index under a GridLayoutManager: outer edges get the full
 * margin, inner sides and top and bottom a quarter.
 */
package gridspacing

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val itemMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Zeroes the offsets; cells spanning several columns of a multi-column grid keep these
        // zeros.
        super.getItemOffsets(outRect, view, parent, state)

        // Integer division: a margin of 16 gives 4, and a margin of 10 gives 2.
        val quarterMargin = itemMargin / 4
        val childPosition = parent.getChildAdapterPosition(view)
        // Throws ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val manager = parent.layoutManager as GridLayoutManager
        val spanCount = manager.spanCount
        val spanSize = manager.spanSizeLookup.getSpanSize(childPosition)
        val spanIndex = manager.spanSizeLookup.getSpanIndex(childPosition, spanCount)

        // Multi-column grid: full margin on the outer edges, a quarter of it elsewhere
        // Single column: full margin on both sides
        if (spanCount != 1 && spanSize == 1) {
            // With 3 spans and a margin of 16, index 0 gets 16 left and 4 right, index 2 gets 4
            // left and 16 right, and index 1 gets 4 on both sides.
            when (spanIndex) {
                0 -> outRect.set(itemMargin, quarterMargin, quarterMargin, quarterMargin)
                spanCount - 1 -> outRect.set(quarterMargin, quarterMargin, itemMargin, quarterMargin)
                else -> outRect.set(quarterMargin, quarterMargin, quarterMargin, quarterMargin)
            }
        } else if (spanCount == 1) {
            outRect.set(itemMargin, quarterMargin, itemMargin, quarterMargin)
        }
    }

}
