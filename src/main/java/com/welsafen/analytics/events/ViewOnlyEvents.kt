/*
 * Logs view-only preview events at once instead of returning them; each method builds an event
 * named "View only: ..." and calls log() on it.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object ViewOnlyEvents {

    private const val PREFIX = "View only"

    @JvmStatic
    fun createFilePreview() {
        AnalyticsEventData("$PREFIX: File preview").log()
    }

    @JvmStatic
    fun createFilePreviewError() {
        AnalyticsEventData("$PREFIX: File preview error").log()
    }

    @JvmStatic
    fun createFolderPreview() {
        AnalyticsEventData("$PREFIX: Folder preview").log()
    }
}
