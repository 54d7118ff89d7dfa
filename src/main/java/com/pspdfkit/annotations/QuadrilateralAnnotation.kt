/*
 * Converts between the annotation's stored quadrilaterals and axis-aligned RectF bounds. Reading
 * `rects` reduces each quadrilateral to the minimum and maximum of its x and y values. Writing
 * builds one quadrilateral from the four corners of each rect and hands the whole list to the
 * internal annotation.
 */
package com.pspdfkit.annotations

import android.graphics.RectF
import com.pspdfkit.internal.MathUtils
import com.pspdfkit.internal.PasswordLayoutBinding
import com.pspdfkit.internal.Preconditions
import com.pspdfkit.internal.Quadrilateral

/** Base class for annotations whose area is defined by quadrilaterals. */
public abstract class QuadrilateralAnnotation : Annotation {
    /** [RectF]s bounding each of the annotation's quadrilaterals. */
    public var rects: List<RectF>
        get() {
            // When no quadrilaterals are stored, callers get an empty list instead of null.
            val quads = getInternal().getQuadrilaterals() ?: return arrayListOf()
            Preconditions.requireArgumentNotNull(quads, "quads", null)
            val result = ArrayList<RectF>(quads.size)
            for (quad in quads) {
                Preconditions.requireArgumentNotNull(quad, "quad", null)
                val x1 = MathUtils.min(quad.x1, quad.x2, quad.x3, quad.x4)
                // The top edge takes the largest y and the bottom edge the smallest. For example,
                // corners spanning x 5 to 20 and y 10 to 30 give RectF(5, 30, 20, 10), so top is
                // greater than bottom.
                val y1 = MathUtils.max(quad.y1, quad.y2, quad.y3, quad.y4)
                val x2 = MathUtils.max(quad.x1, quad.x2, quad.x3, quad.x4)
                val y2 = MathUtils.min(quad.y1, quad.y2, quad.y3, quad.y4)

                result.add(RectF(x1, y1, x2, y2))
            }

            return result
        }
        set(value) {
            Preconditions.requireArgumentNotNull(value, "rects", "Annotation rectangles may not be null.")
            for (rect in value) {
                Preconditions.requireArgumentNotNull(
                    rect,
                    "rects",
                    "Annotation rectangles may not contain a null element"
                )
            }
            val internal = getInternal()
            Preconditions.requireArgumentNotNull(value, "rects", null)
            val internalQuads = ArrayList<Quadrilateral>(value.size)
            for (rect in value) {
                Preconditions.requireArgumentNotNull(rect, "rect", null)
                // The corner pairs are (left, top), (right, top), (left, bottom), (right, bottom).
                // When top is at least bottom, reading `rects` back gives the same bounds.
                val quad =
                    Quadrilateral(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.top,
                        rect.left,
                        rect.bottom,
                        rect.right,
                        rect.bottom
                    )
                internalQuads.add(quad)
            }
            // The new list replaces the stored quadrilaterals rather than adding to them.
            internal.setQuadrilaterals(internalQuads)
        }

    public override val isResizable: Boolean
        get() = false

    public constructor(pdfDocument: PasswordLayoutBinding, nativeAnnotation: Boolean) :
        super(pdfDocument, nativeAnnotation)

    public constructor(annotationType: Int) : super(annotationType)
}
