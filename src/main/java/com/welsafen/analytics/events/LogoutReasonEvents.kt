/*
 * Builds one fixed logout-reason event that records a login-screen source and the Migration0
 * migration tag.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object LogoutReasonEvents {

    private const val EVENT_NAME = "Login: Show Logout Reason"

    fun loggedOutByMigration0() = AnalyticsEventData(EVENT_NAME)
        .addArguments(
            AnalyticsArgument.VIA.value to "Login",
            AnalyticsArgument.MIGRATION.value to "Migration0"
        )
}
