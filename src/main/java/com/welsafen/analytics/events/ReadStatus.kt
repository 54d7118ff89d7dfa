/*
 * Maps read state to a STATE argument pair; UNREAD yields STATE to "unread".
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.STATE

enum class ReadStatus(private val analyticName: String) {
    READ("read"),
    UNREAD("unread");

    val analyticArgument
        get() = STATE to analyticName
}
