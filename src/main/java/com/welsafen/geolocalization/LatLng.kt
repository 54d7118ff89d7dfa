/*
 * Holds a latitude and longitude as one kind of LocationResult2.
 */
package com.welsafen.geolocalization

data class LatLng(val latitude: Double, val longitude: Double) : LocationResult2()
