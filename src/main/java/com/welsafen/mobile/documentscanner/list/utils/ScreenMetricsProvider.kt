/*
 * Gives the default display's metrics and a fixed top bar height in dp. That height is 56 for the
 * toolbar plus 24 for the status bar, 80 in all, and is not measured from the device.
 */
package com.welsafen.mobile.documentscanner.list.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class ScreenMetricsProvider(private val context: Context) {
    private fun provideStatusbarHeightDp() = 24

    private fun provideToolbarHeightDp() = 56

    fun provide(): DisplayMetrics {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        // getMetrics fills the new DisplayMetrics in place, and also returns it.
        return DisplayMetrics().also {
            display.getMetrics(it)
        }
    }

    fun provideTopBarHeightDp() = provideToolbarHeightDp() + provideStatusbarHeightDp()
}
