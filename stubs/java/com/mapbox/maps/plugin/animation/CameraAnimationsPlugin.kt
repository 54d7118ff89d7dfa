// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
// Nothing is animated: the camera goes straight to its end.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate

class CameraAnimationsPlugin(private val map: MapCameraManagerDelegate) {
    fun flyTo(cameraOptions: CameraOptions) {
        map.setCamera(cameraOptions)
    }
}
