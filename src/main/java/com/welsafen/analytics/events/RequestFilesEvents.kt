/*
 * Unlike the other event objects, each function here builds its "Request Files from Others: "
 * event and calls log() on it at once, returning nothing, so callers never receive the event to
 * add arguments.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object RequestFilesEvents {
    private const val PREFIX = "Request Files from Others"

    @JvmStatic
    fun open() {
        AnalyticsEventData("$PREFIX: Request Files").log()
    }

    /**
     * data defaults to false and is sent under the DATA argument.
     */
    fun sendEmailLink(data: Boolean = false) {
        AnalyticsEventData("$PREFIX: Send Email")
            .addArgument(AnalyticsArgument.DATA.value, data).log()
    }

    fun getLink() {
        AnalyticsEventData("$PREFIX: Get Link").log()
    }

    fun showEmailLinkScreen() {
        AnalyticsEventData("$PREFIX: Email Link").log()
    }

    fun showLinkExpiresScreen() {
        AnalyticsEventData("$PREFIX: Link Expires").log()
    }
}
