package com.welsafen.listing

/**
 * Position of the scroll.
 */
data class ScrollPosition(val index: Int, val offset: Int)
