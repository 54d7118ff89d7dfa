package com.welsafen.uicomponents.map

import android.content.Context
import com.welsafen.uicomponents.DrawableResources
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import theme.isMaterial3
import resources.DrawableLoader

internal fun LocationComponentSettings.addLocationPuck(context: Context) {
    // Material 3 themes get their own puck icon.
    val icon =
        DrawableLoader.getDrawable(
            context,
            if (context.theme.isMaterial3()) DrawableResources.m3_location_puck else DrawableResources.user_location_puck,
        )

    // Puck scale rises linearly with zoom, from 0.6 at zoom 0 to 1.0 at zoom 20; for example, zoom
    // 10 gives 0.8.
    val scaleExpression = interpolate {
        linear()
        zoom()
        stop {
            literal(0.0)
            literal(0.6)
        }
        stop {
            literal(20.0)
            literal(1.0)
        }
    }.toJson()

    val locationPuck = LocationPuck2D(
        bearingImage = icon,
        scaleExpression = scaleExpression,
    )
    setLocationPuck(locationPuck)
}
