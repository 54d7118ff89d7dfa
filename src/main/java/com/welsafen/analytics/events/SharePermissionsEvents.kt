/*
 * Builds the "Share: Show Permissions" event, optionally tagged with where it was opened from.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object SharePermissionsEvents {
    private const val SHARE = "Share"
    private const val SHOW_PERMISSIONS = "Show Permissions"

    /**
     * Builds on the no-argument overload, then adds VIA.
     */
    @JvmStatic
    fun showPermissions(via: String) = showPermissions().addArgument(AnalyticsArgument.VIA.value, via)
    @JvmStatic
    fun showPermissions() = AnalyticsEventData("$SHARE: $SHOW_PERMISSIONS")
}
