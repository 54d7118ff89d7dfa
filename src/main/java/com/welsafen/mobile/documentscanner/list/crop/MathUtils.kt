/*
 * Squares floats in double precision and holds detection and angle limits.
 */
package com.welsafen.mobile.documentscanner.list.crop

fun Float.toSquare() = this.toDouble().let { it * it }

private const val DETECTION_RANGE = 200
private const val MAXIMUM_ANGLE = 180
private const val MINIMUM_ANGLE = 20
