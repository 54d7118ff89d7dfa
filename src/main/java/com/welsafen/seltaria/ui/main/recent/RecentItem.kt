/*
 * Models the two row kinds of the recent list. Each subclass fixes the view type that selects its
 * holder and the itemId used as the row's identity: the folder id, or the separator's name.
 */
package com.welsafen.seltaria.ui.main.recent

sealed class RecentItem private constructor(val viewType: Int, val itemId: String) {
    companion object Contract {
        const val VIEW_TYPE_FOLDER = 0
        const val VIEW_TYPE_TIME_SEPARATOR = 1
    }

    data class FolderItem(
        val id: String,
        val projectId: String,
        val name: String,
        val path: String,
        val lastAccessedBy: Long
    ) : RecentItem(VIEW_TYPE_FOLDER, id)

    data class TimeSeparatorItem(val name: String, val items: Int) :
        RecentItem(VIEW_TYPE_TIME_SEPARATOR, name)
}
