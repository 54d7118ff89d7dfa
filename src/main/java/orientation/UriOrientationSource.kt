/*
 * Reads the EXIF orientation of the content behind a Uri, and returns ORIENTATION_NORMAL when that
 * content cannot be opened.
 */
package orientation

import android.content.ContentResolver
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.FileNotFoundException

internal class UriOrientationSource(
    private val contentResolver: ContentResolver,
    private val uri: Uri
) : OrientationSource {

    override fun getOrientation(): Int {
        // A null stream and a FileNotFoundException both give the default, and use closes the
        // stream after parsing. Other exceptions propagate.
        return try {
            contentResolver.openInputStream(uri)
                ?.use { it.toExifInterface()?.orientation }
                ?: DEFAULT_ORIENTATION
        } catch (exc: FileNotFoundException) {
            DEFAULT_ORIENTATION
        }
    }

    companion object {
        internal const val DEFAULT_ORIENTATION = ExifInterface.ORIENTATION_NORMAL
    }
}
