/*
 * Holds one geocoding result, a display name plus a Mapbox geometry. It is parcelable so it can
 * travel as an intent extra.
 */
package com.welsafen.project.projectlocation.geocode

import android.os.Parcelable
import com.mapbox.geojson.Geometry
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeocodeModel(val placeName: String, val geometry: Geometry) : Parcelable {
    fun isSamePlace(other: GeocodeModel): Boolean = placeName == other.placeName && geometry == other.geometry
}
