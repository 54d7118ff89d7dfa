/*
 * Smooths a stream of detected document quadrilaterals. Each newShape call checks the contour
 * corner by corner against the accepted shapes and returns their average. It returns an empty
 * MatOfPoint2f after five mismatches in a row. A short history of recent contours lets a new,
 * steady document replace the old one.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import kotlin.math.abs
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point

class ContourStabilizer {
    private val allShapeCorners = mutableListOf<MatOfPoint2f>()
    private val correctShapeCorners = mutableListOf<MatOfPoint2f>()
    private var notCorrectShapeCounter = 0
    private var shapeNotDetectedCounter = 0

    private fun calculateAverageCorners(): MatOfPoint2f {
        // Averages the first four points of each accepted contour, index by index, so every
        // contour needs at least four points and any extra points are ignored.
        return correctShapeCorners.map { it.toList() }.let {
            val list = arrayListOf<Point>()
            for (corner in 0..3) {
                val sameCornerInAllPictures = it.map { it[corner] }
                list += calculateAveragePointForGivenPoints(sameCornerInAllPictures)
            }
            val result = MatOfPoint2f()
            result.fromList(list)
            return@let result
        }
    }

    private fun checkIfNewDocumentDiscovered(contour: MatOfPoint2f) {
        // The history already holds this contour. If it matches every recent one, the document
        // counts as new and the accepted set restarts from it.
        if (isShapeOfCurrentDocument(contour, allShapeCorners)) {
            correctShapeCorners.clear()
            allShapeCorners.clear()
            correctShapeCorners += contour
            notCorrectShapeCounter = 0
        } else {
            notCorrectShapeCounter++
        }
    }

    private fun isShapeOfCurrentDocument(contour: MatOfPoint2f, correctShapeCorners: MutableList<MatOfPoint2f>): Boolean {
        // An empty list passes, so the first contour after a clear is always accepted.
        return correctShapeCorners.map { it.toList() }.all {
            val listFromContour = contour.toList()
            return@all !isDifferenceBetweenContourTooBig(listFromContour, it)
        }
    }

    fun arePointsTooFar(a: Point, b: Point): Boolean {
        // The limit is 10 per axis: (100,100) and (105,111) are too far apart because y differs by
        // 11.
        return (abs(a.x - b.x) > 10 || abs(a.y - b.y) > 10)
    }

    fun calculateAveragePointForGivenPoints(list: List<Point>): Point {
        return Point(
            list.map { it.x }.average(),
            list.map { it.y }.average()
        )
    }

    fun getAverageCorners(): MatOfPoint2f {
        return if (correctShapeCorners.size > 0) {
            calculateAverageCorners()
        } else MatOfPoint2f()
    }


    fun isDifferenceBetweenContourTooBig(a: List<Point>, b: List<Point>) = a.toList().withIndex().any { (index, point) ->
        arePointsTooFar(point, b[index])
    }

    fun newShape(contour: MatOfPoint2f): MatOfPoint2f {
        allShapeCorners.addAndKeepMaxSize(contour, 3)
        if (isShapeOfCurrentDocument(contour, correctShapeCorners)) {
            correctShapeCorners.addAndKeepMaxSize(contour, 10)
            notCorrectShapeCounter = 0
        } else {
            checkIfNewDocumentDiscovered(contour)
        }
        // The counter reaches 5 only after five mismatching contours with no match in between.
        return if (notCorrectShapeCounter > 4) {
            correctShapeCorners.clear()
            notCorrectShapeCounter = 0
            shapeNotDetectedCounter = 0
            MatOfPoint2f()
        } else {
            calculateAverageCorners()
        }
    }

    fun shapeNotDetected() {
        // The counter starts at 0, so the seventh call since the last reset clears the accepted
        // shapes. newShape resets it only when it drops the document.
        if (shapeNotDetectedCounter > 5) {
            correctShapeCorners.clear()
            shapeNotDetectedCounter = 0
        }
        shapeNotDetectedCounter++
    }
}
