/*
 * Builds analytics event data for offline-file actions, each named "Offline: " plus the action.
 * The selected-file builders add a bulk flag and an item count to the bare named event.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

internal object OfflineEvents {

    private const val OFFLINE = "Offline"
    private const val UPDATE_ALL_FILES = "Update All Files"
    private const val REMOVE_ALL_FILES = "Remove All Files"
    private const val UPDATE_SELECTED_FILES = "Update Selected Files"
    private const val REMOVE_SELECTED_FILES = "Remove Selected Files"

    @JvmStatic fun removeAllFiles() = AnalyticsEventData("$OFFLINE: $REMOVE_ALL_FILES")

    @JvmStatic
    fun removeSelectedFiles(via: String, count: Int) =
            removeSelectedFiles().addArguments(
                    AnalyticsArgument.IS_BULK.value to (count > 0),
                    AnalyticsArgument.ITEMS_COUNT.value to count,
                    AnalyticsArgument.VIA.value to via
            )

    @JvmStatic
    fun removeSelectedFilesViaOfflineView(count: Int) = removeSelectedFiles("offlineView", count)

    @JvmStatic fun updateAllFiles() = AnalyticsEventData("$OFFLINE: $UPDATE_ALL_FILES")

    @JvmStatic
    fun updateSelectedFiles(count: Int) =
            updateSelectedFiles().addArguments(
                    AnalyticsArgument.IS_BULK.value to (count > 0),
                    AnalyticsArgument.ITEMS_COUNT.value to count
            )

    @JvmStatic fun updateSelectedFiles() = AnalyticsEventData("$OFFLINE: $UPDATE_SELECTED_FILES")

    @JvmStatic fun removeSelectedFiles() = AnalyticsEventData("$OFFLINE: $REMOVE_SELECTED_FILES")
}
