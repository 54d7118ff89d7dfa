/*
 * Builds "360 Preview: ..." analytics events and returns them without logging. The three loaded
 * events differ by source: local and offline files are measured by reading only the image header
 * from disk, while the CFS case takes its dimensions from a bitmap that is already decoded. Each
 * loaded event reports size as "WxH" and the width-to-height ratio, and all but the local one also
 * report the path's extension as the format.
 */
package com.welsafen.analytics.events

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.commons.file.getFileExtension

object PreviewEvents {

    private const val TAG = "360 Preview"
    private const val TAG_LOADED = "Loaded"
    private const val PHOTO_SIZE = "PhotoSize"
    private const val PHOTO_RATIO = "PhotoRatio"
    private const val PHOTO_FORMAT = "PhotoFormat"

    @JvmStatic
    fun createLoadedLocal(path: String): AnalyticsEventData {
        val size = getBitmapSize(path)
        // A 4000x2000 image gives size "4000x2000" and ratio 2.0; converting to Float keeps the
        // division from truncating to an integer.
        val ratio = size.width.toFloat() / size.height
        return event(TAG_LOADED).addArguments(
            AnalyticsArgument.SOURCE.value to "File with local thumbnail",
            PHOTO_SIZE to "${size.width}x${size.height}",
            PHOTO_RATIO to ratio
        )
    }

    @JvmStatic
    fun createLoadedCFS(path: String, bitmap: Bitmap): AnalyticsEventData {
        val size = Size(bitmap.width, bitmap.height)
        val ratio = size.width.toFloat() / size.height
        val format = path.getFileExtension()
        return event(TAG_LOADED).addArguments(
            AnalyticsArgument.SOURCE.value to "File from CFS",
            PHOTO_SIZE to "${size.width}x${size.height}",
            PHOTO_RATIO to ratio,
            PHOTO_FORMAT to format
        )
    }

    @JvmStatic
    fun createLoadedOffline(path: String): AnalyticsEventData {
        val size = getBitmapSize(path)
        val ratio = size.width.toFloat() / size.height
        val format = path.getFileExtension()
        return event(TAG_LOADED).addArguments(
            AnalyticsArgument.SOURCE.value to "Offline File",
            PHOTO_SIZE to "${size.width}x${size.height}",
            PHOTO_RATIO to ratio,
            PHOTO_FORMAT to format
        )
    }

    @JvmStatic
    fun createOpenFile() = event("Open File")

    @JvmStatic
    fun createError() = event("Error").addArgument(AnalyticsArgument.TYPE.value, "Failed to create preview")

    /**
     * Reads dimensions without allocating pixels: with inJustDecodeBounds set, decodeFile only
     * fills outWidth and outHeight, and Android sets them to -1 when the file cannot be decoded.
     */
    private fun getBitmapSize(path: String): Size {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // The return value is ignored because a bounds-only decode produces no bitmap.
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    private fun event(name: String) = AnalyticsEventData("$TAG: $name")
}
