/*
 * Returns one unlogged event, named "Integrations: MS Office: Login", that has no arguments.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object IntegrationsEvents {

    private const val EVENT_PREFIX = "Integrations"

    @JvmStatic
    fun createMSOfficeLogin(
    ): AnalyticsEventData = AnalyticsEventData("$EVENT_PREFIX: MS Office: Login")
}
