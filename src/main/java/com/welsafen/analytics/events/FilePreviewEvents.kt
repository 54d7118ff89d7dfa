/*
 * Builds file preview analytics events named "File Preview: <name>" and returns them for the
 * caller to log; the error event also carries type and extension arguments.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object FilePreviewEvents {

    private const val TAG = "File Preview"

    @JvmStatic
    fun createError(type: String, extension: String): AnalyticsEventData {
        // For example, type "Timeout" with extension "pdf" yields "File Preview: Error" with both
        // arguments.
        return event("Error").addArguments(
                AnalyticsArgument.TYPE.value to type,
                AnalyticsArgument.EXTENSION.value to extension
        )
    }

    @JvmStatic
    fun createMSOfficeDownload() = event("MS Office: Download Needed")

    private fun event(name: String) = AnalyticsEventData("$TAG: $name")
}
