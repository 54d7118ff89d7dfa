/*
 * Builds "Delete: "-prefixed analytics events for deleting items and for undoing a delete.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument.IS_BULK
import com.welsafen.analytics.AnalyticsArgument.ITEMS_COUNT
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData

object DeleteEvents {

    private const val DELETE = "Delete"

    /**
     * Adds VIA, ITEMS_COUNT and IS_BULK in one call. IS_BULK is true only when count exceeds one,
     * so deleting 2 items logs true and deleting 1 logs false.
     */
    @JvmStatic
    fun createDeleteStartConfirmed(via: String, count: Int) =
        event(buildString {
            append("$DELETE - ")
            append(ActionType.START_CONFIRMED)
        }).addArguments(
            VIA.value to via,
            ITEMS_COUNT.value to count,
            IS_BULK.value to (count > 1)
        )

    @JvmStatic
    fun createUndoDelete() = event("Undo Delete")

    private fun event(name: String) = AnalyticsEventData("$DELETE: $name")

}
