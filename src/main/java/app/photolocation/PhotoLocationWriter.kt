/*
 * Writes a Metadata's position into the EXIF GPS tags of the image at its path, skipping entries
 * with no position or with exactly 0,0.
 */
package app.photolocation

import androidx.exifinterface.media.ExifInterface
import com.welsafen.geolocalization.LatLng
import com.welsafen.geolocalization.LocalizationCommand
import com.welsafen.geolocalization.Metadata
import com.welsafen.geolocalization.NoLocalizationResult

class PhotoLocationWriter : LocalizationCommand {


    override fun apply(data: Metadata) {
        applyLocationToPhoto(data)
    }


    private fun applyLocationToPhoto(data: Metadata) {

        if (data.latLng is NoLocalizationResult) {
            return
        }

        // A position of exactly 0,0 is treated as unknown and not written
        if (data.asLatLng().latitude == 0.0 && data.asLatLng().longitude == 0.0) {
            return
        }

        val exifInterface = ExifInterface(data.path)
        exifInterface.setLatLong(data.asLatLng().latitude, data.asLatLng().longitude)
        // saveAttributes writes the file; without it the new tags stay only in memory.
        exifInterface.saveAttributes()
    }


    /**
     * Casts to LatLng; reached only after NoLocalizationResult has been excluded above.
     */
    private fun Metadata.asLatLng(): LatLng = latLng as LatLng
}
