/*
 * Builds analytics events for the details screen, each named "Details: " plus its action; show
 * also attaches via and type arguments by chaining addArgument.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object DetailsEvents {
    private const val DETAILS = "Details"

    /**
     * Prefixes every action, e.g. copyDirectLink is named "Details: Copy Direct Link".
     */
    private fun event(action: String) = AnalyticsEventData("$DETAILS: $action")

    @JvmStatic
    fun copyDirectLink() = event("Copy Direct Link")

    @JvmStatic
    fun openCurrentPath() = event("Open Current Path")

    @JvmStatic
    fun show(via: String, type: String) =
        event(ActionType.SHOW.value)
            .addArgument(AnalyticsArgument.VIA.value, via)
            .addArgument(AnalyticsArgument.TYPE.value, type)
}
