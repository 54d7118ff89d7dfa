/*
 * Computes one square cell edge as a resource percentage of the shorter screen side, once, on
 * first read.
 */
package com.welsafen.mobile.documentscanner.list

import android.content.res.Resources
import com.welsafen.mobile.R
import com.welsafen.mobile.documentscanner.list.utils.ScreenMetricsProvider
import kotlin.math.min

class CellSizeProvider(
    private val screenSizeProvider: ScreenMetricsProvider,
    private val resources: Resources
) {
    val cellSize: Int by lazy {
        val metrics = screenSizeProvider.provide()
        val screenSize = min(metrics.widthPixels, metrics.heightPixels)
        val scale = resources.getInteger(R.integer.document_scanner_cell_size_scale_percent)
        // Integer math truncates: a 1080x1920 screen with a scale of 40 gives 1080 * 40 / 100 =
        // 432.
        screenSize * scale / 100
    }
}
