/*
 * Builds AnalyticsEventData objects, each carrying a fixed event name, for swipe-hint analytics.
 */
package com.welsafen.mobile.disableswipenotification

import com.welsafen.analytics.AnalyticsEventData

object SwipeNotificationAnalytics {
    private fun event(name: String) = AnalyticsEventData(name)

    fun swipeInfoShow() = event("Swipe Info: Show")
    fun whatsNewClicked() = event("Whats New: Show")
}
