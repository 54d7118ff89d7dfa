package com.welsafen.structurenavigator.adapter

import android.content.Context
import compat.ColorCompat
import resources.ColorIds

/**
 * Maps the accent flag to a resolved color int: accent tint or surface.
 */
class BackgroundColorProvider(private val context: Context) : (Boolean) -> Int {
    override fun invoke(accentedBackground: Boolean) = ColorCompat.getColor(
        context,
        if (accentedBackground) {
            ColorIds.colorBackgroundAccentTint
        } else {
            ColorIds.colorSurface
        }
    )
}
