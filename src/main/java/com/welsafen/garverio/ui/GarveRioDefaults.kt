/*
 * Sentinel pair of an empty tab list and index -1, meaning nothing recorded.
 */
package com.welsafen.garverio.ui

import app.navtabs.NavTabType

internal val DEFAULT: Pair<List<NavTabType>, Int> = emptyList<NavTabType>() to -1
