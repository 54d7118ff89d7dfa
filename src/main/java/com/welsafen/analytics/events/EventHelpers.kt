/*
 * Internal helpers shared by the event builders.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

/**
 * Joins a name and an action, so "X" with SHOW gives "X: " plus SHOW's value.
 */
internal infix fun String.with(actionType: ActionType) = "$this: ${actionType.value}"

/**
 * Unwraps both enum-like arguments to their string values.
 */
internal fun AnalyticsEventData.addArgument(
    analyticsArgument: AnalyticsArgument,
    bimPreviewSource: BimPreviewEvents.BimPreviewSource,
): AnalyticsEventData = addArgument(analyticsArgument.value, bimPreviewSource.value)
