/*
 * Builds Office integration analytics events, each named "MSFT Office Integration: <action>", with
 * the app name attached by the private event helper.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.addArgument

object OfficeIntegrationEvents {
    private const val OFFICE_INTEGRATION = "MSFT Office Integration"
    private const val OPEN = "Open"
    private const val OPEN_APP = "Open App"
    private const val DOWNLOAD_APP = "Download App"
    private const val CO_EDIT = "Co-Edit"

    /**
     * Uses the imported addArgument extension, which takes the AnalyticsArgument itself rather
     * than its value string as the other event files do.
     */
    fun coEdit(appName: String, entryPoint: String) = event(CO_EDIT, appName)
        .addArgument(AnalyticsArgument.VIA, entryPoint)

    fun downloadApp(appNames: String) = event(DOWNLOAD_APP, appNames)

    fun openApp(appName: String) = event(OPEN_APP, appName)
    /**
     * Open outcomes nest a second label, so this one gives "MSFT Office Integration: Open:
     * Failed".
     */
    fun openFailed(appName: String) = event("$OPEN: Failed", appName)
    fun openSuccess(appName: String) = event("$OPEN: Success", appName)

    private fun event(action: String, appName: String) =
        AnalyticsEventData("$OFFICE_INTEGRATION: $action").addArgument(AnalyticsArgument.APP_NAME, appName)
}
