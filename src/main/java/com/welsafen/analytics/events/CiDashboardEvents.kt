/*
 * Builds CI dashboard analytics events whose names share one prefix. Each event is tagged with the
 * dashboard type the caller passes, and VALUE_MY_PROFILE and VALUE_REPORTS are the values offered
 * for that tag.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsEventData

object CiDashboardEvents {

    private const val CI_DASHBOARD = "CI Dashboard"
    private const val CI_DASHBOARD_TYPE = "dashboardType"

    const val VALUE_MY_PROFILE = "myProfile"
    const val VALUE_REPORTS = "reports"

    @JvmStatic
    fun createShow(dashBoardType: String): AnalyticsEventData = event(ActionType.SHOW.value, dashBoardType)

    @JvmStatic
    fun createRefresh(dashBoardType: String): AnalyticsEventData = event("Refresh", dashBoardType)

    /**
     * Refresh is a literal rather than an ActionType, so it produces "CI Dashboard: Refresh".
     */
    private fun event(action: String, dashBoardType: String) = AnalyticsEventData(
        "$CI_DASHBOARD: $action"
    ).addArgument(CI_DASHBOARD_TYPE, dashBoardType)
}
