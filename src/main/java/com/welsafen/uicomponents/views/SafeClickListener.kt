package com.welsafen.uicomponents.views

import android.os.SystemClock
import android.view.View

/**
 * Drops clicks that arrive within defaultInterval ms of the last handled click. elapsedRealtime is
 * monotonic, so wall-clock changes do not affect it.
 */
class SafeClickListener(
    private var defaultInterval: Int = 300,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        // ignore clicks that arrive within the interval after the last handled one
        if ((SystemClock.elapsedRealtime() - lastTimeClicked) < defaultInterval) {
            return
        }
        // Only handled clicks reset the timer, so rapid tapping still lets one click through per
        // interval.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
