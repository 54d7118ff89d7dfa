/*
 * Builds analytics events for the Explore screen, each named by joining the EXPLORE prefix with an
 * action label; for example, createShowFaq yields "Explore: Show FAQ". Every factory returns a new
 * AnalyticsEventData without logging it, so the caller decides when to send it.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsEventData

object ExploreEvents {

    private const val EXPLORE = "Explore"

    /**
     * Takes its label from ActionType.SHOW rather than a literal, giving "Explore: " followed by
     * that value.
     */
    @JvmStatic
    fun createShow() = event(ActionType.SHOW.value)

    @JvmStatic
    fun createSendFeedback() = event("Send Feedback")

    @JvmStatic
    fun createShowCustomerSupport() = event("Show Customer Support")

    @JvmStatic
    fun createShowFaq() = event("Show FAQ")

    @JvmStatic
    fun createShowWelsafenCommunity() = event("Show Welsafen Community")

    @JvmStatic
    fun createShowVideos() = event("Show Videos")

    @JvmStatic
    fun createShowInternalAppStore() = event("Show Internal Appstore")

    @JvmStatic
    fun createShowLicences() = event("Show Licences")

    @JvmStatic
    fun createShowNewFeature() = event("Show New Feature")

    /**
     * @property EXPLORE with [name] to create [com.welsafen.analytics.AnalyticsEventData]
     */
    private fun event(name: String) =
            AnalyticsEventData("$EXPLORE: $name")

}
