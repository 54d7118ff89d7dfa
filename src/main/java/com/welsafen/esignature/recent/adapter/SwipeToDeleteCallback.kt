/*
 * Lets a RecyclerView row be swiped left or right, painting a ColorIds.red_1 strip with a white
 * delete label behind the moving row. On each draw, after the default translation, it works out
 * where the label sits and how wide the revealed strip is, fades the row by swipe distance, clips
 * the canvas to that strip and draws the background and text inside it. A completed swipe hands
 * the row's adapter position to onSwipe.
 */
package com.welsafen.esignature.recent.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.welsafen.esignature.ColorIds
import com.welsafen.esignature.StringResourceIds
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min
import ui.dimension.dp
import ui.dimension.sp

/**
 * Drag flags are 0 and onMove returns false, so rows can only be swiped.
 */
internal class SwipeToDeleteCallback(context: Context, private val onSwipe: (position: Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    companion object {
        private const val ALPHA_SWIPE_MAX = 1f
    }

    private val background: ColorDrawable by lazy {
        ColorDrawable(context.getColor(ColorIds.red_1))
    }
    private val dp16 by lazy { dp(16).toPx(context) }
    private val deleteText: String by lazy {
        context.getString(StringResourceIds.delete)
    }
    /**
     * Reads paint, which is declared below; lazy initialization lets that work whatever the
     * declaration order.
     */
    private val textWidth: Float by lazy {
        paint.measureText(deleteText)
    }
    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            textSize = sp(16).toPx(context).toFloat()
        }
    }

    /**
     * Scratch coordinates rewritten by calculatePlaceholderAndClip on each onChildDraw and read
     * right after it.
     */
    private var placeholderLeft = 0
    private var placeholderRight = 0
    private var placeholderTop = 0
    private var placeholderBottom = 0

    private var clipLeft = 0
    private var clipRight = 0

    // Fades the item out until it has been swiped by half of its width.
    private fun calculateAlpha(dX: Float, view: View): Float {
        val threshold = view.width / 2f
        // Example: width 400 gives threshold 200; dX -100 gives 1 - 100/200 = 0.5, and dX 300 is
        // capped at 200, giving 0.
        return ALPHA_SWIPE_MAX - (if (dX > 0) min(dX, threshold) else max(dX, -threshold)).absoluteValue / threshold
    }

    // Places the delete label on the side the item is swiped away from and clips the background to the revealed area.
    private fun calculatePlaceholderAndClip(dX: Float, view: View) {
        // Centres a box dp16 high on the row: with top 100, bottom 180 and dp16 48, the box spans
        // 116 to 164.
        placeholderTop = view.top + (view.bottom - view.top - dp16) / 2
        placeholderBottom = placeholderTop + dp16

        if (dX < 0) {
            placeholderLeft = (view.right - textWidth - dp16).toInt()
            placeholderRight = view.right - dp16
            // dX is negative here, so with right 1080 and dX -120 the clip runs from 960 to 1080.
            clipLeft = (view.right + dX).toInt()
            clipRight = view.right
        } else {
            placeholderLeft = view.left + dp16
            placeholderRight = (view.left + textWidth + dp16).toInt()
            clipLeft = view.left
            clipRight = (view.left + dX).toInt()
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)

        val itemView = viewHolder.itemView
        // Returns after super.onChildDraw, so a row with no adapter position still moves but gets
        // no background or label.
        if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

        calculatePlaceholderAndClip(dX, itemView)

        itemView.alpha = calculateAlpha(dX, itemView)
        background.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)

        // The background spans the whole row; this clip limits painting to the revealed strip.
        canvas.clipRect(clipLeft, itemView.top, clipRight, itemView.bottom)

        background.draw(canvas)

        val dRect = Rect(placeholderLeft, placeholderTop, placeholderRight, placeholderBottom)
        // x centres the text in the placeholder box; y puts the baseline dp16/2 below its centre,
        // on its bottom edge.
        canvas.drawText(
            deleteText,
            dRect.centerX().toFloat() - textWidth / 2,
            dRect.centerY().toFloat() + dp16 / 2f,
            paint
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean = false

    /**
     * Passes only the adapter position; mapping it to an item and removing that item is left to
     * onSwipe.
     */
    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        onSwipe(viewHolder.bindingAdapterPosition)
    }
}
