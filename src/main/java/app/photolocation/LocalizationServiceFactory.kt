/*
 * Builds a LocalizationFetcher for the given context, with the EXIF reader as validator and
 * PhotoLocationWriter as the command that writes positions.
 */
package app.photolocation

import android.content.Context
import com.welsafen.geolocalization.LocalizationFetcher

class LocalizationServiceFactory(private val context: Context) {
    fun create(): LocalizationFetcher =
        LocalizationFetcher(
            context = context,
            validator = ExifLocalizationProvider(),
            command = PhotoLocationWriter()
        )
}
