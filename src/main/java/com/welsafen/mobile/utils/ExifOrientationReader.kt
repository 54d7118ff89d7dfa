/*
 * Reads the EXIF orientation tag from a content URI and maps it to a rotation of 0, 90, 180 or 270
 * degrees.
 */
package com.welsafen.mobile.utils

import android.content.ContentResolver
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.IOException

class ExifOrientationReader {

    fun getCameraPhotoOrientation(uri: Uri, contentResolver: ContentResolver): Int {
        val orientation: Int = try {
            contentResolver.openInputStream(uri)?.use {
                val exif = ExifInterface(it)
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: 0
        } catch (e: IOException) {
            AppUtils.logCrashlyticsException(e)
            // A read failure is logged and returns 0. Other orientation values, such as flipped
            // ones, also fall to the else branch and give 0.
            return 0
        }

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
