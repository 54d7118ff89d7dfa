// Stand-in for the Mapbox Maps SDK (com.mapbox.maps:android), not served by any registry here.
package com.mapbox.maps.extension.observable

import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Observer

fun MapboxMap.subscribeCameraChange(observer: Observer) = subscribe(observer, listOf("camera-changed"))
