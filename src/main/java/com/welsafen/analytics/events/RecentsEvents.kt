/*
 * Returns unlogged "Recents" events for a refresh and for errors.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsEventData

object RecentsEvents {

    private const val EVENT_PREFIX = "Recents"

    /**
     * The code and message are joined into one TYPE value. For example, 404 and "Not found" give
     * "404 - Not found".
     */
    @JvmStatic
    fun error(
        errorCode: Int,
        message: String
    ): AnalyticsEventData = AnalyticsEventData("$EVENT_PREFIX: Error")
        .addArgument(TYPE.value, "$errorCode - $message")

    @JvmStatic
    fun refresh(): AnalyticsEventData = AnalyticsEventData("$EVENT_PREFIX: Refresh")
}
