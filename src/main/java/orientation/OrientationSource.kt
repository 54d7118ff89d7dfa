/*
 * Abstracts where an image orientation value is read from.
 */
package orientation

import androidx.exifinterface.media.ExifInterface

internal interface OrientationSource {

    fun getOrientation(): Int
}
