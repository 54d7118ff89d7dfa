/*
 * A float x/y point for page corners that supports Java serialization.
 */
package com.welsafen.mobile.documentscanner.cornerdetection

import java.io.Serializable

data class PointFloat(
    val x: Float,
    val y: Float
) : Serializable
