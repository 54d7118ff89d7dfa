/*
 * Supplies a fallback location result; the built-in object always returns NoLocalizationResult.
 */
package com.welsafen.geolocalization

interface DefaultLocationProvider {
	fun provide(): LocationResult2

	object DefaultLocationProviderImpl : DefaultLocationProvider {
		override fun provide(): LocationResult2 {
			return NoLocalizationResult
		}
	}
}
