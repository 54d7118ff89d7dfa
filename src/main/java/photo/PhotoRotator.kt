/*
 * Reads a photo's EXIF orientation as degrees and rotates bitmaps with a Matrix. The rotate method
 * first loads the image from its file path through a provider-built content URI. Rotations of
 * exactly 90 degrees reuse one lazily built matrix, while any other angle gets a fresh one.
 */
package photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import com.welsafen.mobile.fileprovider.WelsafenFileProvider
import java.io.File
import java.io.IOException

class PhotoRotator {

    /**
     * A missing orientation tag falls back to normal, so the photo gets 0 degrees.
     */
    private fun getDefaultOrientation(photoPath: String): Int =
            ExifInterface(photoPath).getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt() ?: ExifInterface.ORIENTATION_NORMAL

    private fun getDegreesBasedOnOrientation(orientation: Int) =
            when (orientation) {
                ExifInterface.ORIENTATION_NORMAL -> {
                    0F
                }
                ExifInterface.ORIENTATION_UNDEFINED -> {
                    0F
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90F
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180F
                }
                // Reported as -90, which turns the image the same way as 270.
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    -90F
                }
                else -> {
                    // Flip and transpose orientations also land here, so mirrored photos get no
                    // rotation.
                    0F
                }
            }

    /**
     * Example: an ROTATE_270 tag yields -90, and ROTATE_180 yields 180.
     */
    fun getImageRotation(photoPath: String) = getDegreesBasedOnOrientation(getDefaultOrientation(photoPath)).toInt()

    @Throws(IOException::class)
    fun rotate(context: Context, photoPath: String, degrees: Float = 90f): Bitmap {
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, WelsafenFileProvider.provide(context, File(photoPath)))
        return rotateBitmap(bitmap, degrees)
    }

    /**
     * Passing true asks for filtered scaling, and a new bitmap is returned. The source bitmap is
     * not recycled here.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, getMatrix(degrees), true)
    }

    /**
     * Float equality means only exactly 90f uses the shared matrix.
     */
    private fun getMatrix(degrees: Float) = if (degrees == 90f) {
        matrix
    } else {
        Matrix().apply { postRotate(degrees) }
    }

    private val matrix: Matrix by lazy {
        Matrix().apply {
            postRotate(90f)
        }
    }
}
