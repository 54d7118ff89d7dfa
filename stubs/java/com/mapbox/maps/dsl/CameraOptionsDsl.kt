// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.dsl

import com.mapbox.maps.CameraOptions

inline fun cameraOptions(block: CameraOptions.Builder.() -> Unit): CameraOptions = CameraOptions.Builder().apply(block).build()
