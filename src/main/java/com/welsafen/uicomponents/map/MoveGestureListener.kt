package com.welsafen.uicomponents.map

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

/**
 * [OnMoveListener] with no-op defaults, so implementers override only the callbacks they need
 */
interface MoveGestureListener : OnMoveListener {
    override fun onMoveBegin(detector: MoveGestureDetector) = Unit

    /**
     * Returning false leaves the gesture unconsumed, so the map keeps panning.
     */
    override fun onMove(detector: MoveGestureDetector) = false

    override fun onMoveEnd(detector: MoveGestureDetector) = Unit
}
