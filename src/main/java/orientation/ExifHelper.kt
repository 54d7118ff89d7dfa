/*
 * Builds an ExifInterface from a stream and reads its orientation, 0 when absent.
 */
package orientation

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

internal val ExifInterface.orientation: Int
    get() = getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        0
    )

internal fun InputStream.toExifInterface() = ExifInterface(this)
