package com.welsafen.uicomponents.views

import com.welsafen.uicomponents.ColorRes

/**
 * Supported [StatusChip] colors
 *
 * @property value Value of the `chipColor` attribute which selects this color for the Chip UI element
 * @property backgroundColor Background color tint
 * @property textColor Color of the text inside Chip UI element
 */
enum class ChipColor(val value: Int, val backgroundColor: Int, val textColor: Int) {
    /**
     * Values start at 1, so the attribute default 0 maps to no entry.
     */
    BLUE(1, ColorRes.chipBlueBackground, ColorRes.chipBlue),
    GREEN(2, ColorRes.chipGreenBackground, ColorRes.chipGreen),
    YELLOW(3, ColorRes.chipYellowBackground, ColorRes.chipYellow),
    RED(4, ColorRes.chipRedBackground, ColorRes.chipRed),
    GREY(5, ColorRes.chipGreyBackground, ColorRes.chipGrey);

    companion object {
        /**
         * Returns null for any value outside 1..5, leaving the fallback choice to the caller.
         */
        internal operator fun invoke(value: Int): ChipColor? = values().firstOrNull { it.value == value }
    }
}
