// Stand-in for the Mapbox Maps SDK's plugins (com.mapbox.maps:android), not served by any registry here.
// A drag on the MapView pans the camera while scrollEnabled; the other gestures are not read.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesSettings {
    var rotateEnabled = true
    var pinchToZoomEnabled = true
    var scrollEnabled = true
    var pitchEnabled = true
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var quickZoomEnabled = true
    var pinchToZoomDecelerationEnabled = true
    var rotateDecelerationEnabled = true
    var scrollDecelerationEnabled = true
}

class GesturesPlugin {
    val settings = GesturesSettings()

    fun updateSettings(block: GesturesSettings.() -> Unit) {
        settings.block()
    }
}

val MapView.gestures: GesturesPlugin
    get() = getPlugin("gestures") { GesturesPlugin() }

fun MapboxMap.addOnMoveListener(onMoveListener: OnMoveListener) {
    moveListeners.add(onMoveListener)
}
