/*
 * Reads GPS coordinates from an image file's EXIF tags: one check reports whether a usable
 * position exists, the other returns it as a LatLng or NoLocalizationResult.
 */
package app.photolocation

import androidx.exifinterface.media.ExifInterface
import com.welsafen.geolocalization.LatLng
import com.welsafen.geolocalization.LocalizationValidator
import com.welsafen.geolocalization.LocationResult2
import com.welsafen.geolocalization.NoLocalizationResult
import java.io.IOException

class ExifLocalizationProvider: LocalizationValidator
{
    override fun hasLocalization(path: String): Boolean =
        try
        {

            val exif = ExifInterface(path)
            val latlong = exif.latLong
            // A latitude or longitude of exactly 0.0 counts as no position, and any failure
            // opening or reading the file yields false.
            latlong != null && latlong.getOrNull(0) != 0.0 && latlong.getOrNull(1) != 0.0
        }
        catch (e: Exception) { false }

    @Throws(IOException::class)
    override fun provideLocalization(path: String): LocationResult2 {

            val exif = ExifInterface(path)
            val latlong = exif.latLong
            return if (latlong != null) LatLng(latlong[0], latlong[1]) else NoLocalizationResult
    }
}
