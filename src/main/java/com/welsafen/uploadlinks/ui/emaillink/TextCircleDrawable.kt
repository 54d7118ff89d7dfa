/*
 * Draws a filled circle sized to the shorter side of the bounds, with text centered on it, and
 * scales both by the alpha given to setAlpha. One Paint is reused for the circle and then for the
 * text, so draw sets its color, alpha and text size again on every call.
 */
package com.welsafen.uploadlinks.ui.emaillink

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.text.empty
import kotlin.math.min

/**
 * Draws [text] centered on a filled circle that fits the drawable bounds.
 */
class TextCircleDrawable(
    private val text: String = String.empty(),
    private val textColor: Int = Color.WHITE,
    private val circleColor: Int = Color.BLUE
) : Drawable() {

    private val paint = Paint()
    private val textBounds = Rect()
    /**
     * Alpha from setAlpha, 0 to 255; 255 leaves the colors' own alpha unchanged.
     */
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        // Fits the circle inside the shorter side: 100x60 bounds give radius 30.
        val radius = min(bounds.width(), bounds.height()) / 2f
        val x = bounds.centerX().toFloat()
        val y = bounds.centerY().toFloat()

        paint.color = circleColor
        // Combines the color's alpha with the drawable alpha, e.g. 255 * 128 / 255 = 128.
        paint.alpha = Color.alpha(circleColor) * drawAlpha / 255
        paint.textAlign = Align.CENTER
        canvas.drawCircle(x, y, radius, paint)

        paint.color = textColor
        paint.alpha = Color.alpha(textColor) * drawAlpha / 255
        // Text height follows the circle: radius 30 gives 45px text.
        paint.textSize = radius * 1.5f
        paint.getTextBounds(text, 0, text.length, textBounds)

        // Baseline is shifted so the glyphs are vertically centered on the circle
        canvas.drawText(
            text,
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat() - (paint.descent() + paint.ascent()) / 2,
            paint
        )
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        // draw recomputes paint alpha from drawAlpha, so drawAlpha is what takes effect.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Translucent because the area outside the circle stays transparent and colors may carry
        // alpha.
        return PixelFormat.TRANSLUCENT
    }
}
