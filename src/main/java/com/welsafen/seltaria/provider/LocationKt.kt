/*
 * Reads a photo's GPS position from EXIF, tests whether a position lies in a Radius or Polygon2
 * region, and asks the media store for the original, unredacted Uri.
 */
package com.welsafen.seltaria.provider

import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.exifinterface.media.ExifInterface
import app.geo.Coordinates
import com.welsafen.seltaria.dao.Polygon2
import app.geo.contains
import app.geo.distanceTo
import app.geo.meters
import app.geo.Polygon
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.Region

fun emptyPlaceDefinition(): Region = Radius(Coordinates(0.0, 0.0), Int.MAX_VALUE.meters)

fun ExifInterface.extractLocation(): Coordinates? {
    // latLong is null when the EXIF lacks GPS data; otherwise index 0 holds latitude and index 1
    // longitude.
    val latLong = this.latLong ?: return null
    val latitude = latLong[0]
    val longitude = latLong[1]

    return Coordinates(latitude, longitude)
}

/**
 * Since this when has no else branch, Region must be sealed with exactly these subtypes; a point
 * exactly on the Radius boundary counts as inside.
 */
fun Region.matchesLocation(location: Coordinates) =
    when (this) {
        is Radius -> center.distanceTo(location) <= length.toMeters
        is Polygon2 -> Polygon(points).contains(location)
    }

/**
 * setRequireOriginal exists only from API 29.
 */
@RequiresApi(29)
fun Uri.requireOriginal(): Uri = MediaStore.setRequireOriginal(this)
