/*
 * Sizes and paints a notification dot over a drawable on a given canvas. The public extension
 * builds two paints from the context's colour resources, a solid fill and an antialiased outline
 * whose width scales with the drawable's bounds. It then draws the same oval twice, once with each
 * paint.
 */
package com.welsafen.mobile.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.welsafen.mobile.R

// Draws a filled, outlined dot in the bottom-right corner of the drawable's bounds.
fun Drawable.drawIndicator(context: Context, canvas: Canvas) {
    val bottom = bounds.bottom.toFloat()
    val right = bounds.right.toFloat()
    val halfWidth = (bounds.left + bounds.right).div(2).toFloat()
    val fillPaint = fillPaint(context)
    val strokePaint = strokePaint(context, bounds)

    canvas.drawOval(right - halfWidth, bottom - halfWidth, right, bottom, fillPaint)
    // Drawn after the fill so the outline sits on top of it rather than being covered by it.
    canvas.drawOval(right - halfWidth, bottom - halfWidth, right, bottom, strokePaint)
}

private fun fillPaint(context: Context): Paint {
    val paint = Paint()
    paint.color =
        ContextCompat.getColor(context, R.color.bottom_navigation_notification_indicator)
    paint.style = Paint.Style.FILL
    paint.isAntiAlias = true
    return paint
}

private fun strokePaint(context: Context, rect: Rect): Paint {
    val paint = Paint()
    paint.color = ContextCompat.getColor(context, R.color.white_1)
    paint.style = Paint.Style.STROKE
    paint.isAntiAlias = true
    paint.strokeWidth = strokeWidth(rect)

    return paint
}

private const val STROKE_WIDTH_FACTOR = 28f

/**
 * Uses the shorter side of the bounds, so a 56 by 84 rect gives 56 / 28 = 2 pixels of stroke.
 */
private fun strokeWidth(rect: Rect): Float {
    return rect.height().coerceAtMost(rect.width()) / STROKE_WIDTH_FACTOR
}
