// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.plugin.delegates

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState

interface MapCameraManagerDelegate {
    val cameraState: CameraState

    fun setCamera(cameraOptions: CameraOptions)

    fun cameraForCoordinates(coordinates: List<Point>): CameraOptions
}
