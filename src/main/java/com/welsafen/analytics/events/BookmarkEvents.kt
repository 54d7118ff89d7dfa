/*
 * Builds bookmark analytics events for adding and for the three stages of deleting. Every public
 * factory passes through event(), which prefixes the name with "Bookmarks: " and attaches the same
 * three arguments: the via source, the item count, and a bulk flag.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object BookmarkEvents {

    const val BOOKMARKS_SELECTION = "bookmarksSelection"

    private const val BOOKMARKS = "Bookmarks"
    private const val DELETE_BOOKMARK = "Delete Bookmark"

    @JvmStatic
    fun createAddBookmark(via: String, count: Int) = event("Add Bookmark - ${ActionType.START_CONFIRMED.value}", via, count)

    @JvmStatic
    fun createDeleteBookmarkStart(via: String, count: Int) = event("$DELETE_BOOKMARK - ${ActionType.START.value}", via, count)

    @JvmStatic
    fun createDeleteBookmarkStartConfirmed(via: String, count: Int) = event("$DELETE_BOOKMARK - ${ActionType.START_CONFIRMED.value}", via, count)

    @JvmStatic
    fun createDeleteBookmarkConfirm(via: String, count: Int) = event("$DELETE_BOOKMARK - ${ActionType.CONFIRM.value}", via, count)

    /**
     * IS_BULK comes from count alone: 1 gives false, 3 gives true, and 0 also gives false. For
     * example, createDeleteBookmarkConfirm yields "Bookmarks: Delete Bookmark - " followed by
     * CONFIRM's value.
     */
    private fun event(action: String, via: String, count: Int) = AnalyticsEventData("$BOOKMARKS: $action")
        .addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.ITEMS_COUNT.value to count,
            AnalyticsArgument.IS_BULK.value to (count > 1)
        )
}
