package com.welsafen.fastscroller

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsafen.fastscroller.ui.ScrollerPopupView
import ui.dimension.Dimension
import ui.dimension.dp

/**
 * Lets the user drag along the right edge of the list to jump through it. While dragging, the
 * adapter's PopupTextProvider text for the reached item is shown in a ScrollerPopupView drawn in
 * the list's overlay. topOffset keeps the touch area below a header.
 */
class FastScroller(
    private val recyclerView: RecyclerView,
    private val topOffset: Dimension = dp(0),
) {
    private val popup = ScrollerPopupView(recyclerView.context)
    private val touchWidth get() = dp(24).toPx(recyclerView.context)
    private var dragging = false

    private val touchListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (e.actionMasked == MotionEvent.ACTION_DOWN && e.x >= rv.width - touchWidth &&
                e.y >= topOffset.toPx(rv.context) && (rv.adapter?.itemCount ?: 0) > 0
            ) {
                dragging = true
                scrollTo(e.y)
            }
            return dragging
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            when (e.actionMasked) {
                MotionEvent.ACTION_MOVE -> scrollTo(e.y)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stop()
            }
        }
    }

    init {
        recyclerView.addOnItemTouchListener(touchListener)
    }

    /**
     * Called after the list got a new layout manager; the next drag works with it. Ends a drag in
     * progress, whose positions belonged to the old layout.
     */
    fun refreshLayoutManager() {
        stop()
    }

    private fun scrollTo(y: Float) {
        val count = recyclerView.adapter?.itemCount ?: return
        if (count == 0) return
        val top = topOffset.toPx(recyclerView.context)
        val height = (recyclerView.height - top).coerceAtLeast(1)
        val position = (((y - top) / height) * count).toInt().coerceIn(0, count - 1)
        recyclerView.scrollToPosition(position)
        showPopup((recyclerView.adapter as? PopupTextProvider)?.getPopupText(position), y)
    }

    private fun showPopup(text: String?, y: Float) {
        val overlay = recyclerView.overlay
        overlay.remove(popup)
        if (text.isNullOrEmpty()) return
        popup.text = text
        popup.measure(
            View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED)
        )
        val right = recyclerView.width - touchWidth
        val top = (y.toInt() - popup.measuredHeight / 2).coerceIn(0, (recyclerView.height - popup.measuredHeight).coerceAtLeast(0))
        popup.layout(right - popup.measuredWidth, top, right, top + popup.measuredHeight)
        overlay.add(popup)
    }

    private fun stop() {
        dragging = false
        recyclerView.overlay.remove(popup)
    }
}
