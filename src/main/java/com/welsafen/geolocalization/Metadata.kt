/*
 * Pairs a path with its LocationResult2, which may be a LatLng.
 */
package com.welsafen.geolocalization

data class Metadata(val path: String, val latLng: LocationResult2) {
}
