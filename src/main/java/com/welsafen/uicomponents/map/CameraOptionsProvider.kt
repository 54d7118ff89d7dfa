package com.welsafen.uicomponents.map

import app.geo.Coordinates
import app.geo.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.delegates.MapCameraManagerDelegate

/**
 * Provides the camera options to apply to a map
 */
sealed interface CameraOptionsProvider {

    /**
     * Indicates whether camera transition should be done as an animation
     */
    val animate: Boolean

    /**
     * The animate flag is not used here; whoever applies the returned options decides how to move
     * the camera.
     */
    fun generateCameraOptions(map: MapCameraManagerDelegate): CameraOptions

    /**
     * Move camera to [location] using the zoom level that fits all the [bounds].
     */
    data class BoundsCameraTarget(
            val location: Coordinates,
            val bounds: List<Coordinates>,
            override val animate: Boolean,
    ) : CameraOptionsProvider {

        override fun generateCameraOptions(map: MapCameraManagerDelegate): CameraOptions {
            // Only the zoom of the fitted camera is kept and its center is replaced by location,
            // so the bounds are fitted around their own center rather than around location.
            val cameraForCoordinates = map.cameraForCoordinates(bounds.map { it.toPoint() })
            return CameraOptions.Builder()
                    .center(location.toPoint())
                    .zoom(cameraForCoordinates.zoom)
                    .build()
        }
    }

    /**
     * Move camera to [centerPoint] with the given [zoom]
     */
    data class CenterZoomCameraTarget(
            val centerPoint: Coordinates,
            val zoom: Double,
            override val animate: Boolean,
    ) : CameraOptionsProvider {

        override fun generateCameraOptions(map: MapCameraManagerDelegate): CameraOptions {
            return CameraOptions.Builder()
                    .center(centerPoint.toPoint())
                    .zoom(zoom)
                    .build()
        }
    }
}
