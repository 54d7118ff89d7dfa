/*
 * Pairs each integer color code, from 1 to 9, with a color resource so a chip can be tinted from a
 * stored number.
 */
package com.welsafen.listing.ui

import com.welsafen.uicomponents.ColorRes

/**
 * Maps a mime type color value to a displayable resource color
 */
enum class ChipColor(val value: Int, @androidx.annotation.ColorRes val backgroundColor: Int) {
    GREY(1, ColorRes.mimeColorGrey),
    GREEN(2, ColorRes.mimeColorGreen),
    BLUE(3, ColorRes.mimeColorBlue),
    TEAL(4, ColorRes.mimeColorTeal),
    LIGHT_GREEN(5, ColorRes.mimeColorLightGreen),
    PURPLE(6, ColorRes.mimeColorPurple),
    ORANGE(7, ColorRes.mimeColorOrange),
    YELLOW(8, ColorRes.mimeColorYellow),
    RED(9, ColorRes.mimeColorRed);

    companion object {
        /**
         * Searches the entries one by one; an unmatched code such as 0 returns null, so callers
         * must supply their own fallback.
         */
        internal operator fun invoke(value: Int) = ChipColor.values().find { it.value == value }
    }
}
