/*
 * Holds the account and visitor ids; either may be null.
 */
package com.welsafen.analytics.pendo.factories

data class AnalyticsUserParams(
    val accountId: String?,
    val visitorId: String?,
)
