@file:JvmName("DimensionsKt")

package ui.dimension

import android.content.Context

@JvmName(name = "dp")
fun dp(dp: Int): Dimension = DpDimension(dp)

/**
 * Read from the current display metrics on each access.
 */
val Context.density: Float
    get() = resources.displayMetrics.density

val Context.scaledDensity: Float
    get() = resources.displayMetrics.scaledDensity

@JvmName(name = "px")
fun px(px: Int): Dimension = PxDimension(px)

@JvmName(name = "sp")
fun sp(sp: Int): Dimension = SpDimension(sp)
