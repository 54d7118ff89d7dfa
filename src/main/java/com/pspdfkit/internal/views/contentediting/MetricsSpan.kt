package com.pspdfkit.internal.views.contentediting

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Sizes each character from the [TextMetrics] of its [ContentEditText].
 */
class MetricsSpan(private val editText: ContentEditText) : ReplacementSpan() {

    /**
     * Nothing is drawn; the span only reserves space.
     */
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        return
    }

    /**
     * Returns the scaled width of the character and fills [fm] with the metrics of its line.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val metrics = editText.textMetrics
        if (fm != null) {
            // The line is looked up from the first character of the span.
            val lineMetrics = metrics.getLineMetrics(start)
            fm.top = lineMetrics.top
            fm.bottom = lineMetrics.bottom
            // Ascent and descent are set to the line bounds, so every line is exactly as tall as
            // its metrics say.
            fm.ascent = fm.top
            fm.descent = fm.bottom
        }
        return try {
            // An index beyond the width cache returns 0 width instead of throwing.
            metrics.getCharWidth(start)
        } catch (ex: ArrayIndexOutOfBoundsException) {
            // Exceptions can be thrown here. Best effort is OK (the behavior is undefined so it's acceptable to return 0).
            0
        }
    }
}
