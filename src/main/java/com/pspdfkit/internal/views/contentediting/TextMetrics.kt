package com.pspdfkit.internal.views.contentediting

import com.pspdfkit.internal.TextBlock
import kotlin.math.roundToInt

/**
 * The TextMetric class holds properties of text(Block) in the matrix of the PDF coordinates
 * and offers them scaled to the view coordinates.
 */
class TextMetrics(private val textBlock: TextBlock, private var scale: Float) {
    class LineMetrics(val top: Int, val bottom: Int) {
        /**
         * Both values are in view pixels at the current scale.
         */
        val height = bottom - top
    }

    /**
     * Sized from the text length and line count when created. clearCache() must run after the text
     * changes, or indices run past the arrays.
     */
    private var widthCache: Array<Int?>
    private var lineMetrics: Array<LineMetrics?>

    /**
     * Width of the character scaled by [scale].
     */
    fun getCharWidth(index: Int): Int {
        if (widthCache[index] != null) {
            return widthCache[index]!!
        }
        val word = textBlock.findWord(index, false).value()
        var width = 0
        // Without a word at the index, the width is 0, and that 0 is cached as well.
        if (word != null) {
            val wordStart = word.style().value() * scale
            // The difference of the rounded edges is used so that rounding errors do not
            // accumulate across adjacent widths. For example, start 10.4 and width 1.3 give
            // round(11.7) - round(10.4) = 12 - 10 = 2.
            width = (wordStart + word.box().value() * scale).roundToInt() - wordStart.roundToInt()
        }
        widthCache[index] = width
        return width
    }

    /**
     * Metrics of the line for the character index in the view coordinates (using the current [scale]).
     */
    fun getLineMetrics(index: Int): LineMetrics {
        val lineIndex = textBlock.lineIndexOf(index)
        if (lineMetrics[lineIndex] == null) {
            val textLine = textBlock.line(lineIndex)
            // The ascent is negated, so the line spans from top to bottom around the baseline.
            val top = (-textLine.bounds().ascent() * scale).roundToInt()
            val bottom = (textLine.bounds().descent() * scale).roundToInt()
            lineMetrics[lineIndex] = LineMetrics(top, bottom)
        }
        return lineMetrics[lineIndex]!!
    }

    fun clearCache() {
        widthCache = createWidthCache()
        lineMetrics = createLineCache()
    }

    private fun createLineCache(): Array<LineMetrics?> {
        return arrayOfNulls(textBlock.lineCount())
    }

    private fun createWidthCache(): Array<Int?> {
        return arrayOfNulls(textBlock.content().text().length)
    }

    fun setScale(scale: Float) {
        // An unchanged scale keeps the cached metrics.
        if (scale == this.scale) return
        this.scale = scale
        clearCache()
    }

    init {
        widthCache = createWidthCache()
        lineMetrics = createLineCache()
    }
}
