/*
 * Builds search analytics event data, each named "Search: " plus an action, for starting,
 * submitting, cancelling, loading and opening results, and for errors. The three-argument submit
 * builds on the two-argument one and adds POSITION, so both variants share VIA and LENGTH.
 */
package com.welsafen.analytics.events

import annotations.ApiAnnotation
import com.welsafen.analytics.AnalyticsArgument.COUNT
import com.welsafen.analytics.AnalyticsArgument.LENGTH
import com.welsafen.analytics.AnalyticsArgument.POSITION
import com.welsafen.analytics.AnalyticsArgument.TYPE
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement

object SearchEvents {

    /**
     * Public string values for callers; this object does not read them.
     */
    const val SEARCH_QUERY = "search query"
    const val HISTORY = "history"

    private const val EVENT_PREFIX = "Search"

    @ApiAnnotation
    @JvmStatic
    fun submit(via: String, length: Int, position: Int): AnalyticsEventData {
        // For example, submit("history", 5, 2) gives "Search: Search - Submit" with via "history",
        // length 5 and position 2.
        return submit(via, length).addArgument(POSITION.value, position)
    }

    @ApiAnnotation
    @JvmStatic
    fun submit(via: String, length: Int): AnalyticsEventData {
        return event("Search - Submit").addArguments(
            VIA.value to via,
            LENGTH.value to length
        )
    }

    @ApiAnnotation
    @JvmStatic
    fun searchCancel(): AnalyticsEventData {
        return event("Search - Cancel")
    }

    @ApiAnnotation
    @JvmOverloads
    fun show(historyEnabled: Boolean = true): AnalyticsEventData {
        return event("Search - Start").addArgument("historyEnabled", historyEnabled)
    }

    @ApiAnnotation
    @JvmStatic
    fun resultLoaded(count: Int, length: Int): AnalyticsEventData {
        return event("Search - Results Loaded").addArguments(
            COUNT.value to count,
            LENGTH.value to length
        )
    }

    @ApiAnnotation
    @JvmStatic
    fun resultScroll(): AnalyticsEventData {
        return event("Results Scroll")
    }

    @ApiAnnotation
    @JvmStatic
    fun itemOpen(type: String?): AnalyticsEventData {
        // A null type is recorded as UiElement.FOLDER.value, so items without a type are logged as
        // folders.
        return event("Item Open").addArgument(TYPE.value, type ?: UiElement.FOLDER.value)
    }

    @ApiAnnotation
    fun filterClear(): AnalyticsEventData {
        return event("Filter: Clear")
    }

    @ApiAnnotation
    @JvmStatic
    fun error(cause: String): AnalyticsEventData {
        return event("Error").addArgument(TYPE.value, cause)
    }

    private fun event(name: String) = AnalyticsEventData(name = "$EVENT_PREFIX: $name")

}
