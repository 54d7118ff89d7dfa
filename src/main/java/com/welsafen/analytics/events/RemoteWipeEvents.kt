/*
 * Returns two unlogged events, "Remote Wipe: ACK" and "Remote Wipe: Success", through one private
 * helper that adds the prefix.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object RemoteWipeEvents {

    private const val EVENT_PREFIX = "Remote Wipe"

    @JvmStatic
    fun ack(): AnalyticsEventData = event("ACK")

    @JvmStatic
    fun success(): AnalyticsEventData = event("Success")

    private fun event(name: String) =
        AnalyticsEventData("$EVENT_PREFIX: $name")
}
