/*
 * Snaps raw device orientation degrees to a screen rotation of 0, 90, 180 or 270 and calls the
 * listener only when that snapped value changes. Readings in the gaps between bands keep the last
 * value, which damps jitter near a boundary.
 */
package app.scanner

import android.content.Context
import android.view.OrientationEventListener

class OrientationListener(val listener: OrientationChangeListener, context: Context,
    rate: Int) : OrientationEventListener(context, rate) {

    /**
     * Starts at 0, so a first reading in the 0 band fires no callback.
     */
    var screenOrientation: Int = 0

    override fun onOrientationChanged(orientation: Int) {
        // Android reports this when the device lies near flat, so the last rotation is kept.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        var newScreenOrientation: Int
        // Example: 100 maps to 90, while 130 is in no band, so the else branch keeps the current
        // value and nothing fires.
        newScreenOrientation = when {
            // sensorOrientation 70 - 120 degrees
            70 <= orientation && orientation < 121 -> 90
            // sensorOrientation 160 - 200 degrees
            160 <= orientation && orientation < 201 -> 180
            // sensorOrientation 250 - 290 degrees
            250 <= orientation && orientation < 291 -> 270
            // sensorOrientation 340 - 360 and 0 - 20 degrees
            (340 <= orientation && orientation < 361) || (orientation in 0..20) -> 0
            else -> screenOrientation

        }
        if (newScreenOrientation != screenOrientation) {
            // Set new screen sensorOrientation and invoke callback
            screenOrientation = newScreenOrientation
            listener.onOrientationChange(newScreenOrientation)
        }
    }

    interface OrientationChangeListener {
        fun onOrientationChange(screenOrientation: Int)
    }

}
