package recyclerview.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.uicomponents.ColorRes
import ui.dimension.Dimension
import ui.dimension.dp

/**
 * The divider is inset along the line's own axis. Start and end become left and right for vertical
 * lists, and top and bottom for horizontal ones. Margins here are in pixels.
 */
class InsetItemDecoration(
    context: Context,
    orientation: Int = VERTICAL,
    marginStart: Int,
    marginEnd: Int,
) : DividerItemDecoration(context, orientation) {

    init {
        val divider = ColorDrawable(context.getColor(ColorRes.m3_outlineVariant))

        setDrawable(
            if (orientation == VERTICAL) {
                InsetDrawable(divider, marginStart, 0, marginEnd, 0)
            } else {
                InsetDrawable(divider, 0, marginStart, 0, marginEnd)
            }
        )
    }

    /**
     * Takes the margins as Dimension and converts them to pixels with this context. Both default
     * to 8dp.
     */
    constructor(
        context: Context,
        orientation: Int = VERTICAL,
        marginStart: Dimension = 8.dp(),
        marginEnd: Dimension = 8.dp(),
    ) : this(
        context = context,
        orientation = orientation,
        marginStart = marginStart.toPx(context),
        marginEnd = marginEnd.toPx(context),
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (parent.getChildAdapterPosition(view) == state.itemCount) {
            outRect.set(0, 0, 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    // Dividers are drawn on top of the item views.
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
    }
}
