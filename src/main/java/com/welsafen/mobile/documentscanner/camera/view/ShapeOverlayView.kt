/*
 * Draws a detected quadrilateral as four connected lines over the camera preview. Callers hand new
 * corners to setNewCoordinates, which stores them and schedules onDraw; writing points directly
 * does not trigger a redraw.
 */
package com.welsafen.mobile.documentscanner.camera.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.scanner.PaintFactory
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat

class ShapeOverlayView(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    var points: List<PointFloat> = emptyList()

    val paint: Paint by lazy {
        PaintFactory.forLine(context)
    }

    private fun drawLineBetweenPoints(point1: PointFloat, point2: PointFloat, canvas: Canvas, paint: Paint) {
        canvas.drawLine(point1.x, point1.y, point2.x, point2.y, paint)
    }

    private fun isShapeValid(): Boolean {
        // Any count other than four, including an empty list, draws nothing, which clears the
        // previous outline on the next redraw.
        return points.size == 4
    }

    override fun onDraw(canvas: Canvas) {
        if (isShapeValid()) {
            // Edges follow list order and close back to the first point, so corners must be
            // ordered around the shape, not diagonally.
            drawLineBetweenPoints(points[0], points[1], canvas, paint)
            drawLineBetweenPoints(points[1], points[2], canvas, paint)
            drawLineBetweenPoints(points[2], points[3], canvas, paint)
            drawLineBetweenPoints(points[3], points[0], canvas, paint)
        }
    }

    fun setNewCoordinates(points: List<PointFloat>) {
        this.points = points
        invalidate()
    }
}
