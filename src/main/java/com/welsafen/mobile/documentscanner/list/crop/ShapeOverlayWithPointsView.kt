/*
 * Draws a four-cornered crop outline over the page image and lets the user drag its corners.
 * setNewCoordinates must run first, because it stores the dots, offset and screen size, and until
 * it does onTouchEvent ignores touches. A touch-down picks a dot through CropGeometry, each move
 * relocates that dot only while CropGeometry still accepts the shape, and lifting the finger
 * releases it. getCroppedCorners reports the current dot positions.
 */
package com.welsafen.mobile.documentscanner.list.crop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.scanner.PaintFactory
import com.welsafen.analytics.events.ScannerEvents
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.cornerdetection.Size2

class ShapeOverlayWithPointsView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val helper = CropGeometry()
    private var screenSize: Size2? = null
    private var offset: Int = 0

    private val paint: Paint by lazy { PaintFactory.forLine(context) }
    private val dotPaint: Paint by lazy { PaintFactory.forDot(context) }
    private val dotRadius: Float by lazy { PaintFactory.getDotRadius(context) }
    private val quadranglePaint: Paint by lazy { PaintFactory.forQuadrangle(context) }

    /**
     * Dots are kept in drawing order, and onDraw connects each one to the next and the last back
     * to the first.
     */
    private var points: MutableList<Dot> = ArrayList()
    /**
     * Holds the index into points of the dot being dragged, or null when
     * findClosestDotInRangeIndex found none at touch-down.
     */
    private var activeDotIndex: Int? = null

    /**
     * Limits the crop-edit event to one log per view instance.
     */
    private var wasChangedLogged = false


    fun getCroppedCorners(): List<PointFloat> =
            points.map { PointFloat(it.x, it.y) }


    data class Dot(
            val x: Float,
            val y: Float,
            val path: Path,
    )


    private fun drawLineBetweenPoints(start: Dot, end: Dot, canvas: Canvas, paint: Paint) =
            canvas.drawLine(start.x, start.y, end.x, end.y, paint)

    private fun drawQuadrangle(canvas: Canvas, points: List<Dot>, paint: Paint) {
        val path = Path()
        path.moveTo(points[0].x, points[0].y)
        for (point in points) {
            path.lineTo(point.x, point.y)
        }
        path.lineTo(points[0].x, points[0].y)
        canvas.drawPath(path, paint)
    }

    /**
     * Drawing is skipped unless exactly four dots are set, which also guards the points[0] access
     * in drawQuadrangle.
     */
    private fun isShapeValid(): Boolean = points.size == 4


    override fun onDraw(canvas: Canvas) {
        if (isShapeValid()) {
            //draw lines between points
            for (currentVertexIndex in points.indices) {
                // Wraps the last vertex around to the first, so with four dots index 3 connects to
                // index 0.
                val nextVertexIndex = (currentVertexIndex + 1) % points.size
                drawLineBetweenPoints(points[currentVertexIndex], points[nextVertexIndex], canvas, paint)
            }
            //draw shape
            drawQuadrangle(canvas, points, quadranglePaint);
            //draw dots at points
            points.forEach { canvas.drawPath(it.path, dotPaint) }
        }
    }

    private fun logCornersChange() {
        if (!wasChangedLogged) {
            ScannerEvents.createCropEdit().log()
            wasChangedLogged = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are not consumed until setNewCoordinates has supplied a screen size.
        screenSize = screenSize ?: return false

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val position = helper.calculatePosition(event, screenSize!!, offset)
                activeDotIndex = helper.findClosestDotInRangeIndex(position, points)
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val click = helper.calculatePosition(event, screenSize!!, offset)
                updateDot(click)
                reDraw()
                // A move counts as an edit only while a dot is being dragged.
                if (activeDotIndex != null) logCornersChange()
                true
            }

            MotionEvent.ACTION_UP -> {
                activeDotIndex = null
                true
            }

            else -> false
        }
    }

    private fun updateDot(click: PointFloat) {
        activeDotIndex?.let {
            val oldDot = points[it]
            points[it] = helper.createDot(x = click.x, y = click.y, dotRadius = dotRadius)
            // If CropGeometry rejects the new shape, the previous dot is restored, so the corner
            // stays at its last accepted position.
            if (!helper.checkIfShapeIsCorrect(points)) {
                points[it] = oldDot
            }
        }
    }

    private fun reDraw() {
        activeDotIndex?.let {
            // No redraw happens for gestures that started away from every dot.
            invalidate()
        }
    }

    fun setNewCoordinates(points: List<PointFloat>, screenSize: Size2, offset: Int) {
        // Replaces all dots at once, and the order of the given corners becomes the order in which
        // they are connected.
        this.points = helper.prepareDots(points, dotRadius)
        this.offset = offset
        this.screenSize = screenSize
        invalidate()
    }
}
