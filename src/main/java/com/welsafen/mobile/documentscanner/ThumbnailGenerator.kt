/*
 * Produces scanner thumbnails. When corner points exist, the bitmap is perspective-corrected by
 * PerspectiveWarper; otherwise the input bitmap is used unchanged. generateAndSaveThumbnail hands
 * the result to CacheManager and returns the string it gives back.
 */
package com.welsafen.mobile.documentscanner

import android.graphics.Bitmap
import com.welsafen.mobile.documentscanner.cornerdetection.PerspectiveWarper
import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import com.welsafen.mobile.documentscanner.list.utils.CacheManager
import java.io.File

class ThumbnailGenerator(
    private val cacheManager: CacheManager,
    private val transformHelper: PerspectiveWarper = PerspectiveWarper()
) {

    fun generateAndSaveThumbnail(
        bitmap: Bitmap,
        originalPhoto: File,
        corners: List<PointFloat>,
        filename: String
    ): String {
        val transformedImage = generateThumbnailBitmap(bitmap, corners)
        return cacheManager.saveThumbnailToCache(
            transformedImage,
            originalPhoto,
            filename
        )
    }

    fun generateThumbnailBitmap(bitmap: Bitmap, corners: List<PointFloat>): Bitmap {
        // An empty corner list returns the very Bitmap instance passed in, not a copy.
        return if (corners.isNotEmpty()) {
            transformHelper.transformImage(bitmap, corners)
        } else {
            bitmap
        }
    }
}
