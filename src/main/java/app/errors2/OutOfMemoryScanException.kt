/*
 * Signals a scan failure whose localized message comes from a string resource.
 */
package app.errors2

import app.resources9.AppResources
import com.welsafen.mobile.R

class OutOfMemoryScanException : Exception() {
	override fun getLocalizedMessage(): String {
		return AppResources.getString(R.string.document_scanner_out_of_memory_error)
	}
}
