/*
 * Maps an accent flag to an outline color: the secondary accent when true, the card outline color
 * otherwise.
 */
package com.welsafen.structurenavigator.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import resources.ColorIds

class StrokeColorProvider(private val context: Context) : (Boolean) -> Int {
    override fun invoke(accentedStroke: Boolean) = ContextCompat.getColor(
        context,
        if (accentedStroke) {
            ColorIds.colorAccentSecondary
        } else {
            ColorIds.colorCardOutline
        }
    )
}
