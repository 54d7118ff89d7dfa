/*
 * Collects touch strokes into one Path, draws them with a round-capped stroke, and turns them into
 * an ink Signature. A touch-down starts a subpath with moveTo. Each move adds a lineTo, redraws
 * the view and reports the path to onPathChangedListener. clearDrawing resets the path and reports
 * the empty one. getSignature splits the path's segments into strokes at each Move and flips their
 * y values before building the signature with the current paint color.
 */
package com.welsafen.esignature.add.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.graphics.path.PathIterator
import androidx.graphics.path.PathSegment

import com.pspdfkit.signatures.Signature

class SignatureDrawingView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The same Path instance is passed on every call, so a listener that keeps it sees later
     * strokes as well.
     */
    var onPathChangedListener: (Path) -> Unit = {}

    private val paint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
    }

    private val path: Path = Path()

    fun clearDrawing() {
        path.reset()
        onPathChangedListener(path)
        invalidate()
    }

    /**
     * Returns null for an empty path or for one that holds only Move segments.
     */
    fun getSignature(): Signature? = if (path.isEmpty) {
        null
    } else {
        // Example: the segments Move, Line(a→b), Line(b→c), Move, Move, Line(d→e) group into
        // [[a→b, b→c], [d→e]]. Taking each segment's first point plus the last point of the final
        // segment gives the strokes [a, b, c] and [d, e].
        PathIterator(path)
            .asSequence()
            .fold(mutableListOf<MutableList<PathSegment>>()) { acc, next ->
                when (next.type) {
                    PathSegment.Type.Move -> {
                        // don't add new elements for consecutive Move elements
                        if (acc.lastOrNull()?.isEmpty() != true) {
                            acc.add(mutableListOf())
                        }
                    }
                    else -> {
                        if (acc.isNotEmpty()) {
                            acc.last().add(next)
                        } else {
                            acc.add(mutableListOf(next))
                        }
                    }
                }
                acc
            }
            .filter { it.isNotEmpty() }
            .map { it.map { it.points.first() }.plus(it.last().points.last()) }
            .takeIf { it.isNotEmpty() }
            ?.let { strokes ->
                // flip the points vertically against the lowest point of the drawing
                val maxHeight = strokes.flatten().maxOf { it.y }
                // Each y becomes maxHeight - y, so the lowest drawn point lands at 0. With
                // maxHeight 300, a point at y 100 becomes 200. apply changes the point objects
                // themselves.
                strokes.map { stroke ->
                    stroke.map { point ->
                        point.apply { y = maxHeight - y }
                    }
                }
            }
            ?.let { formattedPoints ->
                Signature.create(
                    paint.color,
                    10f,
                    formattedPoints,
                    null,
                    null,
                    1f
                )
            }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every action returns true, so the view keeps getting the rest of the gesture after
        // ACTION_DOWN.
        when (event.action) {
            // When the user touches the display append with each movement to the path so lines are drawn
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                invalidate()
                onPathChangedListener(path)
            }
            else -> return true
        }
        return true
    }
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    /**
     * The color also applies to strokes already drawn and to the Signature that getSignature
     * builds next.
     */
    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
