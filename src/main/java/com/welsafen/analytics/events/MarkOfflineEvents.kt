/*
 * Builds the mark-offline start event. It carries the via source, the item count, and a bulk flag
 * that is true only when the count is above 1.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object MarkOfflineEvents {

    private const val MARK_OFFLINE = "Mark Offline"

    /**
     * The literal repeats the prefix, so the name becomes "Mark Offline: Mark Offline - " followed
     * by START's value.
     */
    @JvmStatic
    fun createMarkOfflineStart(via: String, count: Int) = event("Mark Offline - ${ActionType.START.value}")
        .addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.ITEMS_COUNT.value to count,
            AnalyticsArgument.IS_BULK.value to (count > 1)
        )

    private fun event(action: String) = AnalyticsEventData("$MARK_OFFLINE: $action")
}
