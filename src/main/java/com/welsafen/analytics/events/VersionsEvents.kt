/*
 * Builds "Versions: Show" analytics events, with show(via) adding a VIA argument to the plain
 * show() event; neither logs it.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object VersionsEvents {
    private const val VERSIONS = "Versions"
    private const val SHOW = "Show"

    @JvmStatic
    fun show(via: String) = show()
            .addArgument(AnalyticsArgument.VIA.value, via)

    @JvmStatic
    fun show() = AnalyticsEventData("$VERSIONS: $SHOW")
}
