/*
 * Computes the geometry behind the crop overlay. It turns detected corners into dots that each
 * carry a circular Path, finds the dot nearest a touch, and clamps touch positions to the screen.
 * It also checks the interior angle at every dot. calculateAngleForIndex takes each dot's
 * neighbours from the list order, wrapping around at both ends, and passes them to
 * calculateAngleBetweenPoints. The class holds no state.
 */
package com.welsafen.mobile.documentscanner.list.crop

import android.graphics.Path
import android.view.MotionEvent
import com.welsafen.mobile.documentscanner.cornerdetection.CornerAdjuster
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.cornerdetection.Size2
import com.welsafen.mobile.documentscanner.list.crop.ShapeOverlayWithPointsView.Dot
import kotlin.math.atan2

class CropGeometry {

    //returns dots with new path recalculated
    fun prepareDots(corners: List<PointFloat>, radius: Float): MutableList<Dot> =
        CornerAdjuster.sortCorners(corners).map { dot -> createDot(dot.x, dot.y, radius) }.toMutableList()

    /**
     * The first dot pairs with the last and the last with the first. At the two ends a negative
     * result has 360 added. Middle indices flip the sign instead: -90 becomes 90, while 90 becomes
     * 270.
     */
    fun calculateAngleForIndex(points: List<Dot>, index: Int): Float =
        when (index) {
            0 -> calculateAngleBetweenPoints(listOf(points[1], points[0], points[points.size - 1])).let { if (it < 0f) it + 360 else it }
            points.size - 1 -> calculateAngleBetweenPoints(listOf(points[0], points[index], points[index - 1])).let { if (it < 0f) it + 360 else it }
            else -> {
                val angle = calculateAngleBetweenPoints(listOf(points[index - 1], points[index], points[index + 1]))
                if (angle < 0f) -angle else 360 - angle
            }
        }

    /**
     * indexOf returns the first minimum, so on a tie the lowest index wins. An empty list or a
     * nearest dot more than 200 units away gives null.
     */
    fun findClosestDotInRangeIndex(click: PointFloat, points: List<Dot>): Int? {
        val distanceList = points.map { distanceFromClick(click, it) }
        val distance = distanceList.minOrNull()
        if (distance != null && distance <= 200.0) {
            return distanceList.indexOf(distance)
        } else {
            return null
        }
    }

    /**
     * Each axis is clamped to [0, size] before the shift, so the result can exceed the screen by
     * dotRadius. For example, x = -5 with radius 10 gives 10.
     */
    fun calculatePosition(event: MotionEvent, screenSize: Size2, dotRadius: Int): PointFloat {
        var x = event.x
        var y = event.y
        //only positive coordinates
        if (x < 0) {
            x = 0f
        }
        if (x > screenSize.width) {
            x = screenSize.width.toFloat()
        }
        if (y < 0) {
            y = 0f
        }
        if (y > screenSize.height) {
            y = screenSize.height.toFloat()
        }
        //shift the point by the dot radius
        return PointFloat(x = x + dotRadius, y = y + dotRadius)
    }

    /**
     * all() is true for an empty list. Otherwise every angle must fall between 20 and 180 degrees
     * inclusive.
     */
    fun checkIfShapeIsCorrect(points: List<Dot>): Boolean =
        points.withIndex().all { calculateAngleForIndex(points, it.index).let { angle -> angle <= 180f && angle >= 20f } }

    /**
     * The Path is a clockwise circle of dotRadius centred on (x, y), ready for hit drawing.
     */
    fun createDot(x: Float, y: Float, dotRadius: Float): Dot {
        val path = Path().apply {
            addCircle(x, y, dotRadius, Path.Direction.CW)
        }
        return Dot(x, y, path)
    }

    /**
     * Euclidean distance, computed in double precision through toSquare.
     */
    fun distanceFromClick(click: PointFloat, dot: Dot): Double {
        val a = (click.x - dot.x).toSquare()
        val b = (click.y - dot.y).toSquare()
        return kotlin.math.sqrt(b + a)
    }

    //angle at the middle point, in degrees
    fun calculateAngleBetweenPoints(points: List<Dot>): Float {
        // ab and cb are the directions from the middle point to the first and third points. Their
        // difference can lie anywhere in (-360, 360) degrees.
        val ab = atan2(
                points[0].y.toDouble() - points[1].y,
                points[0].x.toDouble() - points[1].x)
        val cb = atan2(
                points[2].y.toDouble() - points[1].y,
                points[2].x.toDouble() - points[1].x)

        // Radians become degrees by dividing by 3.14. For example, first at (1,0) and third at
        // (0,1) relative to the middle point gives about -90.05.
        val result = ((ab - cb) * 180 / 3.14).toFloat()
        return result
    }
}
