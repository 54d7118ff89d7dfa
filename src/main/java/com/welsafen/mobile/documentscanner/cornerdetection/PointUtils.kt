/*
 * Small conversions between OpenCV point Mats and PointFloat lists, plus a bounded history list.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point

fun MutableList<MatOfPoint2f>.addAndKeepMaxSize(toAdd: MatOfPoint2f, maxLength: Int) {
    this.add(toAdd)
    // Only one oldest entry is dropped per call, so a list already over maxLength stays over it.
    if (this.size > maxLength) {
        this.removeAt(0)
    }
}

fun List<PointFloat>.rescalePoints(rescaleFactorX: Float, rescaleFactorY: Float): List<PointFloat> =
    map { PointFloat(it.x * rescaleFactorX, it.y * rescaleFactorY) }

fun List<Point>.toFloatPoints(): List<PointFloat> =
    map { PointFloat(it.x.toFloat(), it.y.toFloat()) }

fun MatOfPoint2f.toMatOfPoint(): MatOfPoint {
    // MatOfPoint holds integer coordinates, so the float positions lose their fractional part.
    return MatOfPoint(*this.toArray())
}
