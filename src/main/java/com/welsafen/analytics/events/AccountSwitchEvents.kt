/*
 * Builds the analytics event for switching between domains, named "Domain Switching: Switch
 * account", with the source domain, target domain and source action attached as arguments. Each
 * call makes a new event and returns it without logging it.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object AccountSwitchEvents {
    private const val DOMAIN_SWITCHING = "Domain Switching"
    private const val SWITCH_ACCOUNT_SOURCE = "source_domain"
    private const val SWITCH_ACCOUNT_TARGET = "target_domain"
    private const val SWITCH_ACCOUNT_SOURCE_ACTION = "source_action"
    const val SOURCE_ACTION_USER_CLICK = "user_click"
    const val SOURCE_ACTION_NOTIFICATION_CLICK = "notification_click"
    const val SOURCE_ACTION_DEEPLINK = "deeplink"
    const val SOURCE_ACTION_UNIVERSAL_PREVIEW = "Universal Preview"

    private fun event(event: String) = AnalyticsEventData("$DOMAIN_SWITCHING: $event")

    /**
     * sourceAction is accepted as any string; the four public SOURCE_ACTION constants are not
     * checked against it.
     */
    fun createSwitchAccount(sourceDomain: String, targetDomain: String, sourceAction: String) =
        event("Switch account").addArguments(
            SWITCH_ACCOUNT_SOURCE to sourceDomain,
            SWITCH_ACCOUNT_TARGET to targetDomain,
            SWITCH_ACCOUNT_SOURCE_ACTION to sourceAction
        )
}
