/*
 * Builds one session summary event. It carries the session duration and interval as Doubles,
 * passed through as given, along with a connection type string.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object SessionEvents {

    private const val EVENT_PREFIX = "Session"

    @JvmStatic
    fun session(duration: Double, interval: Double, connectionType: String) =
        AnalyticsEventData("$EVENT_PREFIX: Session")
            .addArguments(
                AnalyticsArgument.SESSION_DURATION.value to duration,
                AnalyticsArgument.SESSION_INTERVAL.value to interval,
                AnalyticsArgument.CONNECTION.value to connectionType
            )
}
