package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.squareup.picasso.Transformation
import orientation.OrientationSource

/**
 * Picasso transformation that turns a photo upright by its EXIF orientation, read from [source]
 * when the bitmap is transformed.
 */
internal class OrientationTransform(private val source: OrientationSource) : Transformation {

    override fun transform(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        when (source.getOrientation()) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            // Normal or unknown: Picasso gets the same bitmap back
            else -> return bitmap
        }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    override fun key(): String = "orientation"
}
