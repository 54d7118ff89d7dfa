/*
 * Maps an accent flag to a color resolved from the context. True gives the accent tint, and false
 * gives the surface color.
 */
package com.welsafen.structurenavigator.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import resources.ColorIds

class BackgroundColorProvider(private val context: Context) : (Boolean) -> Int {
    override fun invoke(accentedBackground: Boolean) = ContextCompat.getColor(
        context,
        if (accentedBackground) {
            ColorIds.colorBackgroundAccentTint
        } else {
            ColorIds.colorSurface
        }
    )
}
