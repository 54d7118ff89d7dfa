/*
 * Supplies the standard content-editing font sizes as a function, reading them from an integer
 * array resource.
 */
package com.pspdfkit.internal.views.contentediting

import android.content.Context
import com.pspdfkit.R

internal class FontSizeProvider(private val context: Context): (() -> List<Int>) {

    override fun invoke(): List<Int> {
        val sizes = context.resources.getIntArray(R.array.pspdf__content_editing_standard_font_sizes)
        // Ascending order makes the first entry the smallest size and the last entry the largest.
        return sizes.toList().sorted()
    }
}
