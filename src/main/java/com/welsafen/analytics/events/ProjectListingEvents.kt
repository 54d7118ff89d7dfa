package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsEventData

/**
 * Events of the project listing that the main screen opens (request 53). Written for the main
 * screen: the first commit had no declaration of it.
 */
object ProjectListingEvents {
    private const val PROJECT_LISTING = "Project Listing"

    @JvmStatic
    fun createEnd(): AnalyticsEventData = AnalyticsEventData("$PROJECT_LISTING: ${ActionType.END.value}")
}
