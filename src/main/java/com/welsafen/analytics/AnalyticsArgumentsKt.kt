/*
 * Lets callers pass an AnalyticsArgument, forwarding its value string as the key.
 */
package com.welsafen.analytics

fun AnalyticsEventData.addArgument(argument: AnalyticsArgument, value: String): AnalyticsEventData =
    addArgument(argument.value, value)
