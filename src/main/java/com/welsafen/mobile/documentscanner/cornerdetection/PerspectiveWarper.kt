/*
 * Crops a document out of a bitmap and straightens it. transformImage orders the four corners
 * through CornerAdjuster.sortCorners. warpPerspective then maps them onto an upright rectangle
 * with OpenCV, copies the result into a new ARGB_8888 bitmap and releases the native Mats.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import android.graphics.Bitmap
import kotlin.math.max
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.imgproc.Imgproc
import org.opencv.utils.Converters

class PerspectiveWarper {
    private fun warpPerspective(image: Bitmap, a: Point, b: Point, c: Point, d: Point): Bitmap {
        // a, b, c and d are bottom-left, bottom-right, top-right and top-left. The output uses the
        // larger of the two widths and the larger of the two heights, truncated. For example,
        // edges 200 wide at bottom and top, with a left side 190 high and a right side 170 high,
        // give 200 by 190.
        val width: Double = max(b.x - a.x, c.x - d.x).toInt().toDouble()
        val height: Double = max(a.y - d.y, b.y - c.y).toInt().toDouble()

        val newImage = Mat(image.height, image.height, CvType.CV_8UC1)
        Utils.bitmapToMat(image, newImage)

        // Top-left, top-right, bottom-left, bottom-right, in the same order as the target corners
        // in cornersList.
        val srcList = listOf<Point>(d, c, a, b)
        val cornersList = listOf<Point>(
            Point(0.0, 0.0), Point(width, 0.0),
            Point(0.0, height), Point(width, height)
        )
        val transformMatrix: Mat =
            Imgproc.getPerspectiveTransform(
                Converters.vector_Point2f_to_Mat(srcList),
                Converters.vector_Point2f_to_Mat(cornersList)
            )

        val destImage = Mat(width.toInt(), height.toInt(), CvType.CV_8UC1)

        Imgproc.warpPerspective(newImage, destImage, transformMatrix, org.opencv.core.Size(width, height))
        newImage.release()
        transformMatrix.release()

        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(destImage, bitmap)
        destImage.release()
        return bitmap
    }

    fun orderPoints(corners: List<PointFloat>): List<Point> {
        return CornerAdjuster.sortCorners(corners).map { Point(it.x.toDouble(), it.y.toDouble()) }
    }

    fun transformImage(image: Bitmap, corners: List<PointFloat>): Bitmap {
        val orderedCorners = orderPoints(corners)
        return warpPerspective(image, orderedCorners[0], orderedCorners[1], orderedCorners[2], orderedCorners[3])
    }
}
