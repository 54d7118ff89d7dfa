/*
 * Receives drag start and stop, slot overflow, and the reordered list with its divider position.
 */
package com.welsafen.garverio

import app.navtabs.NavTabType

interface DragDropHelper {
    fun saveNavItemsListToPrefs(list: List<NavTabType>, position: Int)
    fun stopItemMove()
    fun startItemMove()
    fun reachedMaximumNumberOfItems()
}
