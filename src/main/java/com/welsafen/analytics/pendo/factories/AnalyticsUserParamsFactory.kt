/*
 * Builds account and visitor ids from the stored domain and uid, joining them into one visitor id.
 */
package com.welsafen.analytics.pendo.factories

import app.text.empty
import user.UserPresetRepository

class AnalyticsUserParamsFactory(
    private val userInfo: UserPresetRepository,
) {
    fun create(): AnalyticsUserParams {
        val accountId = userInfo.get().getDomain(empty())
        // -1L is the fallback value and is checked below as the unknown marker.
        val uid = userInfo.get().getUid(-1L)
        // Visitor id is "uid@domain"; absent when either part is unknown.
        val visitorId = when {
            accountId!!.isEmpty() || uid == -1L -> null
            else -> "$uid@$accountId"
        }
        return AnalyticsUserParams(accountId, visitorId)
    }
}
