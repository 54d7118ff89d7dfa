/*
 * Builds the device settings dark mode event, named "Device: Settings: Dark Mode", with the
 * enabled flag attached as an argument.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object DeviceSettingsEvents {
    private const val DEVICE_SETTINGS = "Device: Settings"

    private fun event(action: String) =
        AnalyticsEventData("$DEVICE_SETTINGS: $action")

    @JvmStatic
    fun createDarkModeSetting(isEnabled: Boolean) =
        event("Dark Mode")
            .addArgument(AnalyticsArgument.IS_ENABLED.value, isEnabled)
}
