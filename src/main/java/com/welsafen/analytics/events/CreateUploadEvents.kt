/*
 * Turns Formattable actions into "Create Upload: " events. The two-argument form puts the parent's
 * formatted text before the action's, separated by a colon.
 */
package com.welsafen.analytics.events

import app.settings.Formattable
import com.welsafen.analytics.AnalyticsEventData

object CreateUploadEvents {

    private const val TAG = "Create Upload"

    @JvmStatic
    fun createAction(action: Formattable) = event(action.toFormattedString())

    @JvmStatic
    fun createAction(action: Formattable, parent: Formattable) = event("${parent.toFormattedString()}: ${action.toFormattedString()}")

    private fun event(name: String) = AnalyticsEventData("$TAG: $name")
}
