/*
 * Creates passcode analytics events with no arguments. Names are built from fixed parts:
 * "Passcode: " first, then "Settings: " or "Lock: " for the area, so lockLastAttemptFail yields
 * "Passcode: Lock: Last Attempt Fail" and timeChange yields "Passcode: Settings: Time Change".
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object PasscodeEvents {
    private const val EVENT_PREFIX = "Passcode"
    private const val SETTINGS = "Settings"
    private const val LOCK = "Lock"

    /**
     * showSettings skips the area part, giving "Passcode: Show Settings".
     */
    @JvmStatic
    fun showSettings() = AnalyticsEventData("$EVENT_PREFIX: Show Settings")

    @JvmStatic
    fun changeStart() = AnalyticsEventData("$EVENT_PREFIX: $SETTINGS: Change - Start")

    @JvmStatic
    fun statusChangeStart() = AnalyticsEventData("$EVENT_PREFIX: $SETTINGS: Status Change - Start")

    @JvmStatic
    fun lockLastAttemptFail() = AnalyticsEventData("$EVENT_PREFIX: $LOCK: Last Attempt Fail")

    @JvmStatic
    fun lockAttemptSuccess() = AnalyticsEventData("$EVENT_PREFIX: $LOCK: Attempt Success")

    @JvmStatic
    fun eraseDataChange() = AnalyticsEventData("$EVENT_PREFIX: $SETTINGS: Erase Data Change")

    @JvmStatic
    fun timeChange() = AnalyticsEventData("$EVENT_PREFIX: $SETTINGS: Time Change")

    @JvmStatic
    fun requireOfflineChange() =
        AnalyticsEventData("$EVENT_PREFIX: $SETTINGS: Require Offline Change")

}
