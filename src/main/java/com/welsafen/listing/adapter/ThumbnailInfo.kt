/*
 * Holds the icon, optional mime chip and optional preview URL for one node.
 */
package com.welsafen.listing.adapter

import com.welsafen.listing.ui.ChipColor

class ThumbnailInfo(
    val icon: Int,
    val mimeChip: Pair<ChipColor, String>? = null,
    val previewUrl: String? = null
)
