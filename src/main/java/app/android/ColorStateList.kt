package app.android

import android.content.res.ColorStateList

/**
 * Creates a [ColorStateList]  that always evaluates to `this` color in Int.
 *
 * @see ColorStateList.valueOf
 */
fun Int.toColorStateList(): ColorStateList =
    ColorStateList.valueOf(this)
