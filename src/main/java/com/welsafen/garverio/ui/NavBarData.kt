/*
 * These helpers turn ordered tab types into lists of title resources and inspect adapter list
 * items. buildData splits the order into titles for the visible bar and titles for the overflow
 * list.
 */
package com.welsafen.garverio.ui

import app.garverio.NavTabConfig
import app.navtabs.ListItem
import app.navtabs.NavTabType
import com.welsafen.garverio.StringResources

/**
 * For example, with five tabs and amountOfVisibleNavItems 3, the bar gets the files title plus
 * three titles and the overflow gets the last two. A count that is negative or greater than size
 * throws from subList.
 */
fun List<NavTabType>.buildData(
  amountOfVisibleNavItems: Int,
  dragDropItemsProvider: NavTabConfig
) = subList(0, amountOfVisibleNavItems).buildNavigation(dragDropItemsProvider) to
    subList(amountOfVisibleNavItems, size).buildMore(dragDropItemsProvider)

// The files entry is always shown first in the navigation bar.
fun List<NavTabType>.buildNavigation(dragDropItemsProvider: NavTabConfig): List<Int> =
  map { dragDropItemsProvider.getTitle(it) }
    .toMutableList()
    .apply { add(0, StringResources.bottom_navigation_menu_files) }
    .toList()

fun List<NavTabType>.buildMore(dragDropItemsProvider: NavTabConfig) =
  map { dragDropItemsProvider.getTitle(it) }

/**
 * This returns -1 when the list has no header.
 */
fun List<ListItem>.headerIndex(): Int = indexOfFirst { it is ListItem.HeaderItem }

fun List<ListItem>.removePlaceholders() = filter { it !is ListItem.PlaceholderItem }

/**
 * Any item that is not a SortableItem, such as a header or a placeholder, throws
 * ClassCastException, so remove those first.
 */
fun List<ListItem>.mapToNavTabType(): List<NavTabType> =
  map { (it as ListItem.SortableItem).value }
