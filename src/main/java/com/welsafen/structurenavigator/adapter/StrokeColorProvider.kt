package com.welsafen.structurenavigator.adapter

import android.content.Context
import compat.ColorCompat
import resources.ColorIds

/**
 * Maps the accent flag to a resolved color int: secondary accent or card outline.
 */
class StrokeColorProvider(private val context: Context) : (Boolean) -> Int {
    override fun invoke(accentedStroke: Boolean) = ColorCompat.getColor(
        context,
        if (accentedStroke) {
            ColorIds.colorAccentSecondary
        } else {
            ColorIds.colorCardOutline
        }
    )
}
