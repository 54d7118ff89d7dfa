// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

data class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null,
    val scaleExpression: String? = null,
    val opacity: Float = 1f,
) : LocationPuck()
