/*
 * Paints a shared background behind the visible items on every decoration draw pass. The item at
 * adapter position 0 gets a top-rounded drawable and the last position a bottom-rounded one, both
 * tinted with the lowest surface container color. Every other item gets a flat fill of that color.
 */
package recyclerview.decor

import android.content.res.ColorStateList
import android.graphics.Canvas
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.uicomponents.ColorRes
import com.welsafen.uicomponents.DrawableResources

class RoundedBackgroundDecoration : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, recyclerView: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, recyclerView, state)

        for (view in recyclerView.children) {
            val index = recyclerView.getChildAdapterPosition(view)
            val itemCount = recyclerView.adapter?.itemCount ?: 0

            val surfaceColorLowest = recyclerView.context.getColor(ColorRes.m3_surfaceContainerLowest)

            // With a single item, position 0 matches first, so it gets only the top-rounded shape.
            when (index) {
                0 -> {
                    view.setBackgroundResource(DrawableResources.rounded_rect_16dp_top)
                    view.backgroundTintList = ColorStateList.valueOf(surfaceColorLowest)
                }

                itemCount - 1 -> {
                    view.setBackgroundResource(DrawableResources.rounded_rect_16dp_bottom)
                    view.backgroundTintList = ColorStateList.valueOf(surfaceColorLowest)
                }

                else -> {
                    view.setBackgroundColor(surfaceColorLowest)

                    // Drops any tint this recycled view kept from an earlier first or last
                    // position.
                    view.backgroundTintList = null
                }
            }
        }
    }
}
