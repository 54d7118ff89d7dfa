/*
 * Builds argument-free events named "Suggestion: <action>", such as "Suggestion: Select", through
 * the private event helper.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object SuggestionEvents {
    private const val TAG = "Suggestion"

    @JvmStatic
    fun createSuggestionSelect() = event("Select")

    @JvmStatic
    fun createSuggestionShow() = event("Show")

    private fun event(action: String) = AnalyticsEventData("$TAG: $action")
}
