/*
 * Builds the single event "Privacy Policy: Show" with no arguments.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object PrivacyPolicyEvents {
    private const val EVENT_PREFIX = "Privacy Policy"

    @JvmStatic
    fun show() = AnalyticsEventData("$EVENT_PREFIX: Show")
}
