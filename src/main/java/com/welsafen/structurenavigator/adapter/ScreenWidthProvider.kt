/*
 * Supplies the row width as 98% of the default display's pixel width, rounded.
 */
package com.welsafen.structurenavigator.adapter

import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

class ScreenWidthProvider(
    private val manager: WindowManager
) : () -> Int {

    private fun screenWidth(): Int {
        val metrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(metrics)
        // For example, 1080 px gives 1058.4, which rounds to 1058.
        return (metrics.widthPixels * 0.98).roundToInt()
    }

    override fun invoke() = screenWidth()
}
