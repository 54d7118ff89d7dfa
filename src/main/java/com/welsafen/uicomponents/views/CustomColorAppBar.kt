/*
 * An AppBarLayout whose background tint can be set from a styled attribute when it is built, or
 * set later in code. The init block reads an optional override color and, if one is present,
 * passes it to setScrolledColor. That method builds a two-state tint list keyed on the lifted
 * state.
 */
package com.welsafen.uicomponents.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.welsafen.uicomponents.AttrRes
import com.welsafen.uicomponents.StyleableRes
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import styles.AttrIds
import util.TypedArrayReader

class CustomColorAppBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.appBarLayoutStyle
): AppBarLayout(context, attrs, defStyleAttr) {
    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.CustomColorAppBar, defStyleAttr, 0
        )
        // A null result skips the call, so the background keeps its default tint.
        TypedArrayReader.getColor(array, StyleableRes.CustomColorAppBar_overrideColor)?.let(::setScrolledColor)
        array.recycle()
    }

    fun setScrolledColor(color: Int) {
        // If the background is not a MaterialShapeDrawable, the method returns without changing
        // anything.
        val background = background as? MaterialShapeDrawable ?: return
        // The color shows only while the bar is lifted; otherwise it stays transparent.
        background.setTintList(ColorStateList(
            arrayOf(
                intArrayOf(AttrRes.state_lifted),
                intArrayOf(-AttrRes.state_lifted),
            ),
            intArrayOf(
                color,
                Color.TRANSPARENT,
            )
        ))
    }
}
