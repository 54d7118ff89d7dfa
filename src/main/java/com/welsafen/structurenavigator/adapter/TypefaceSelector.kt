package com.welsafen.structurenavigator.adapter

import android.graphics.Typeface

/**
 * An internal class for controlling of the typeface of Structure item.
 *
 * @param isSelected True if an item is selected, otherwise false.
 *
 * @return Appropriate typeface object for specific selection setting an item.
 */
internal class TypefaceSelector : (Boolean) -> Typeface {
    /**
     * Matches the typefaceProvider signature: selected rows get bold, others the default typeface.
     */
    override fun invoke(isSelected: Boolean): Typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
