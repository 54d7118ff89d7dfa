/*
 * Factory functions and Context density helpers for the Dimension types; the JvmName annotations
 * give Java callers distinct names where the Kotlin signatures would clash.
 */
@file:JvmName("DimensionsKt")

package ui.dimension

import android.content.Context

@JvmName(name = "dp")
fun dp(dp: Int): Dimension = DpDimension(dp)

/** Callers write both 8.dp() and 8.dp for dp(8). */
@JvmName(name = "dpOf")
fun Int.dp(): Dimension = DpDimension(this)

val Int.dp: Dimension
    get() = DpDimension(this)

/**
 * The number of pixels per dp, used by every dp conversion.
 */
val Context.density: Float
    get() = resources.displayMetrics.density

val Context.scaledDensity: Float
    get() = resources.displayMetrics.scaledDensity

@JvmName(name = "px")
fun px(px: Int): Dimension = PxDimension(px)

@JvmName(name = "sp")
fun sp(sp: Int): Dimension = SpDimension(sp)
