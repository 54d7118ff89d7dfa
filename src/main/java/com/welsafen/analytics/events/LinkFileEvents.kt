/*
 * Emits analytics events for the URL-file create, edit, open and cancel flows. Unlike the other
 * event objects, each function here builds its event and calls log() on it right away, returning
 * nothing.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object LinkFileEvents {

    private const val PREFIX = "URL files"

    fun createLinkFile() {
        AnalyticsEventData("$PREFIX: create dialog shown").log()
    }

    fun linkFileCreated() {
        AnalyticsEventData("$PREFIX: created").log()
    }

    fun editLink() {
        AnalyticsEventData("$PREFIX: edit dialog shown").log()
    }

    fun linkFileEdited() {
        AnalyticsEventData("$PREFIX: edited").log()
    }

    /**
     * The error text is sent under the TYPE argument.
     */
    fun errorLinkFile(errorMessage: String) {
        AnalyticsEventData("$PREFIX: error")
            .addArgument(AnalyticsArgument.TYPE.value, errorMessage)
            .log()
    }

    /**
     * The flag tells internal links apart from other links.
     */
    fun openLink(internalLink: Boolean) {
        AnalyticsEventData("$PREFIX: link opened")
            .addArgument(AnalyticsArgument.INTERNAL_LINK.value, internalLink)
            .log()
    }

    fun cancelCreateLinkFile() {
        AnalyticsEventData("$PREFIX: cancel").log()
    }

    fun discardCreateLinkFile() {
        AnalyticsEventData("$PREFIX: discard changes").log()
    }
}
