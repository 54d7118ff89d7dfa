/*
 * Rights a bitmap that Picasso has decoded: transform asks the orientation source for its EXIF
 * value on each call, builds the matching matrix and draws a new bitmap through it.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.squareup.picasso.Transformation
import orientation.OrientationSource

/**
 * Turns a decoded bitmap upright by the EXIF orientation its source reports; a bitmap that needs
 * no change is returned as it is.
 */
internal class OrientationTransform(private val source: OrientationSource) : Transformation {

    override fun transform(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        when (source.getOrientation()) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            // postScale runs after the rotation, so the bitmap is turned 90 degrees and then
            // mirrored left to right.
            ExifInterface.ORIENTATION_TRANSPOSE -> matrix.apply { setRotate(90f); postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_TRANSVERSE -> matrix.apply { setRotate(-90f); postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            else -> return bitmap
        }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // createBitmap can hand back the input itself; only when it returns a different bitmap is
        // the input recycled, as Picasso expects of a transformation.
        if (rotated != bitmap) {
            bitmap.recycle()
        }
        return rotated
    }

    override fun key(): String = "orientation"
}
