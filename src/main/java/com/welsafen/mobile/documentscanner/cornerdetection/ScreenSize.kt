/*
 * Scales a size to fit inside maxScreenSize while keeping its aspect ratio, truncating to whole
 * pixels.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

fun Size2.alignToMax(maxScreenSize: Size2): Size2 {
    val ratio = height.toFloat() / width
    var resultWidth = (maxScreenSize.height / ratio).toInt()
    var resultHeight = maxScreenSize.height
    // Fitting 2000x1000 into 1080x1920 gives a width of 3840, which exceeds 1080, so the result is
    // 1080x540.
    if (resultWidth > maxScreenSize.width) {
        resultWidth = maxScreenSize.width
        resultHeight = (resultWidth * ratio).toInt()
    }
    return Size2(resultWidth, resultHeight)
}
