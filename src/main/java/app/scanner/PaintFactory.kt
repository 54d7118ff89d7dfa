/*
 * Builds Paint objects for the scanner contour, all with the contour color and a 3 dp stroke width
 * from PaintSettings. The dot paint fills, the line paint strokes, and the quadrangle paint is a
 * dot paint with reduced alpha.
 */
package app.scanner

import android.content.Context
import android.graphics.Paint
import com.welsafen.commons.ui.isTablet

class PaintFactory {

    companion object {
        fun forDot(context: Context): Paint {
            val paint = Paint()
            applyColor(paint, context)
            applyStrokeWidth(paint, context)
            applyStyle(paint, Paint.Style.FILL)
            return paint
        }

        fun forLine(context: Context): Paint {
            val paint = Paint()
            applyColor(paint, context)
            applyStrokeWidth(paint, context)
            applyStyle(paint, Paint.Style.STROKE)
            return paint
        }

        fun forQuadrangle(context: Context): Paint {
            // Starts from the filled dot paint, so alpha is the only difference.
            val paint = forDot(context)
            paint.alpha = QUADRANGLE_ALPHA
            return paint
        }

        fun getDotRadius(context: Context): Float {
            // Tablets get the smaller radius, 15 instead of 25.
            return if (context.isTablet) DOT_RADIUS_TABLET else DOT_RADIUS
        }
    }

}
