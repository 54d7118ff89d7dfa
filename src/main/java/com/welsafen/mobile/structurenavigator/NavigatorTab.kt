/*
 * Pairs each navigator tab with a title string resource and a fixed, untranslated text label.
 */
package com.welsafen.mobile.structurenavigator

import com.welsafen.mobile.R

enum class NavigatorTab(val titleResId: Int, val label: String) {
    STRUCTURE_NAVIGATOR(R.string.search_filter_folders, "Folders"),
    BOOKMARKS(R.string.bottom_navigation_menu_bookmarks, "Bookmarks")
}
