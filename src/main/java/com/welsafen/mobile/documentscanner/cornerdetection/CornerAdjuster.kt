/*
 * Maps a page's corner points between stored image coordinates and a display view. adjustCorners
 * rescales, rotates by the photo rotation and adds the cornerShape offset, and calculateToDefault
 * undoes those steps in reverse order. The companion builds full-image corners and orders four
 * points.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import android.graphics.Bitmap
import com.welsafen.mobile.documentscanner.list.DocumentScannerPageItem

class CornerAdjuster(private val cornerRotator: CornerRotator = CornerRotator()) {

    companion object {

        fun createCorners(bitmap: Bitmap): List<PointFloat> {
            val h = bitmap.height.toFloat()
            val w = bitmap.width.toFloat()
            // Clockwise from the top-left, covering the whole bitmap.
            return listOf(PointFloat(0f, 0f), PointFloat(w, 0f), PointFloat(w, h), PointFloat(0f, h))
        }

        fun sortCorners(corners: List<PointFloat>): List<PointFloat> {
            // Needs at least four points, and the two with the smallest y count as top. The result
            // order is bottom-left, bottom-right, top-right, top-left.
            val sorted = corners.sortedBy { it.y }
            val topPoints = sorted.subList(0, 2).sortedBy { it.x }
            val bottomPoints = sorted.subList(2, 4).sortedBy { it.x }
            return listOf(bottomPoints[0], bottomPoints[1], topPoints[1], topPoints[0])
        }
    }

    private fun removeOffset(item: DocumentScannerPageItem, cornerShape: Int): List<PointFloat> {
        return item.corners.map {
            PointFloat(
                x = it.x.minus(cornerShape), y = it.y.minus(cornerShape)
            )
        }
    }

    private fun rescale(from: List<PointFloat>, fromScreen: Size2, toScreen: Size2): List<PointFloat> {
        return from.map {
            PointFloat(
                x = transform(it.x, fromScreen.width, toScreen.width),
                y = transform(it.y, fromScreen.height, toScreen.height)
            )
        }
    }

    fun adjustCorners(
        item: DocumentScannerPageItem,
        imageScreenSize: Size2,
        toScreen: Size2,
        cornerShape: Int
    ): List<PointFloat> {
        // transform returns value*from/to, so with an image width of 200 and a view width of 100,
        // an x of 50 becomes 100.
        return rescale(item.corners, imageScreenSize, toScreen).let {
            cornerRotator.rotateCornersToAngle(
                corners = it,
                angle = item.photoRotation.toInt(),
                imageWidth = imageScreenSize.height,
                imageHeight = imageScreenSize.width
            )
        }.map {
            // The offset is added after rotation, and calculateToDefault subtracts it first.
            PointFloat(
                x = it.x.plus(cornerShape),
                y = it.y.plus(cornerShape)
            )
        }
    }

    fun calculateToDefault(
        item: DocumentScannerPageItem,
        imageScreenSize: Size2,
        toScreen: Size2,
        cornerShape: Int
    ): List<PointFloat> {
        val withoutOffset = removeOffset(item, cornerShape)
        val rotation = cornerRotator.rotateCornersToAngle(withoutOffset, imageScreenSize.height, imageScreenSize.width, -item.photoRotation.toInt())
        // The sizes are swapped compared with adjustCorners, which gives x*to/from and inverts the
        // earlier rescale.
        return rescale(rotation, toScreen, imageScreenSize)
    }

    fun transform(value: Float, from: Int, to: Int): Float {
        return value * from / to
    }
}
