/*
 * Holds one scanned page: the original photo path, its pixel size, the detected corners, the
 * thumbnail path and the rotation in degrees; it is Serializable.
 */
package com.welsafen.mobile.documentscanner.list

import com.welsafen.mobile.documentscanner.cornerdetection.PointFloat
import java.io.Serializable

data class DocumentScannerPageItem(
    val originalPhotoPath: String,
    val width: Int,
    val height: Int,
    var corners: List<PointFloat>,
    var thumbnailPhotoPath: String = "",
    var photoRotation: Float = 0.0f
) : Serializable {

    // thumbnailPhotoPath is left out of the comparison
    override fun equals(other: Any?): Boolean {
        if (other !is DocumentScannerPageItem) {
            return false
        }
        return other.corners == corners &&
            other.photoRotation == photoRotation &&
            other.originalPhotoPath == originalPhotoPath &&
            other.height == height &&
            other.width == width
    }

    fun isLandscapeOriented(): Boolean {
        // True when the rotation is 0 or 180, false when it is 90 or 270.
        return photoRotation % 180 == 0.0f
    }

    fun rotate() {
        // Cycles through 0, 90, 180, 270 and back to 0; only an exact 270 wraps back to 0.
        photoRotation = if (photoRotation == 270.0f) {
            0.0f
        } else {
            photoRotation + 90
        }
    }
}
