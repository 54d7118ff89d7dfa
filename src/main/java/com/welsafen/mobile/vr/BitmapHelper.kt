package com.welsafen.mobile.vr

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size

class BitmapHelper {
    /**
     * Halves until one side would drop below the request. For example, 8000x4000 at 1920x1080
     * gives half sizes 4000x2000, so size 2 passes and 4 fails (1000 < 1080), giving 2 and a
     * 4000x2000 decode.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight
                && halfWidth / inSampleSize >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    /**
     * Reads only the header, so no pixel memory is allocated.
     */
    fun getBitmapSize(path: String): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return Size(options.outWidth, options.outHeight)
    }

    fun getResizedBitmap(path: String): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 1920, 1080)
        options.inJustDecodeBounds = false

        // A null decode becomes BitmapLoadException, which the presenter handles by loading from
        // CFS.
        return BitmapFactory.decodeFile(path, options) ?: throw BitmapLoadException()
    }
}
