/*
 * Argument keys and the colour resources BlankFragment passes between its own navigations.
 */
package com.welsafen.preview

import com.welsafen.mobile.R

internal const val EXTRA_DATE = "com.welsafen.preview.EXTRA_DATE"
internal const val EXTRA_COLOR_RES_ID = "com.welsafen.preview.EXTRA_COLOR_RES_ID"

internal val COLORS = setOf(
    R.color.red_1,
    R.color.green_1,
    R.color.blue_3,
    R.color.grey_1,
    R.color.black_1,
)
