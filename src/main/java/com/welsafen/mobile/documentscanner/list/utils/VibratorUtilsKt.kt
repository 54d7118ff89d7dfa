/*
 * Adds a vibrate() extension that makes one 125 ms buzz at default strength and does nothing on
 * devices without a vibrator.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.os.VibrationEffect
import android.os.Vibrator

private const val VIBRATE_TIME = 125L

fun Vibrator.vibrate() {
    if (hasVibrator()) {
        // Vibrator has no zero-argument vibrate member, so callers reach this extension, while
        // this call goes to the platform method.
        vibrate(
            VibrationEffect.createOneShot(
                VIBRATE_TIME,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
    }
}
