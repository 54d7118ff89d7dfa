/*
 * Shared paint constants and helpers that PaintFactory applies to each new Paint.
 */
package app.scanner

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.welsafen.mobile.R

/**
 * Converted on each call, so 3 dp at 480 dpi gives 3 × 480 / 160 = 9 px.
 */
private const val STROKE_WIDTH_DP = 3
internal const val DOT_RADIUS = 25.0f
internal const val DOT_RADIUS_TABLET = 15.0f
/**
 * Paint alpha runs 0 to 255, so 75 is about 29% opaque.
 */
internal const val QUADRANGLE_ALPHA = 75

internal fun applyColor(paint: Paint, context: Context) {
    paint.color = ContextCompat.getColor(context, R.color.document_scanner_contour)
}

internal fun applyStrokeWidth(paint: Paint, context: Context) {
    paint.strokeWidth = convertDpToPixel(STROKE_WIDTH_DP, context)
}

internal fun applyStyle(paint: Paint, style: Paint.Style) {
    paint.style = style
}
