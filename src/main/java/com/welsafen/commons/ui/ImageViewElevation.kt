/*
 * Sets an ImageView's elevation from a dimension resource, or resets it to zero.
 */
@file:JvmName("ImageViewElevation")

package com.welsafen.commons.ui

import android.widget.ImageView

fun ImageView.setupElevation(elevationId: Int) {
    elevation = resources.getDimension(elevationId)
}

fun ImageView.clearElevation() {
    elevation = NO_ELEVATION
}

private const val NO_ELEVATION = 0.0f
