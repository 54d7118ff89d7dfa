/*
 * Signals an unsupported device, and userMessage reads its text from resources on each access.
 */
package app.errors2

import app.resources9.AppResources
import com.welsafen.mobile.R

class UnsupportedDeviceException : Exception() {
	val userMessage: String
		get() = AppResources.getString(R.string.device_not_supported)
}
