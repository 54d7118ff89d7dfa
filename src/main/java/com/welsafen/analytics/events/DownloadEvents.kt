/*
 * Creates download start and error analytics events, all named with the "Download: " prefix. An
 * integer error code is first turned into a readable label through errorMap and then passed to the
 * string overload, so both overloads produce the same event with the label under the TYPE
 * argument.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object DownloadEvents {
    private const val DOWNLOAD = "Download"
    const val ZERO_BYTES_FILE = "Zero-byte file size"

    private val errorMap = mapOf(
        1000 to "Unknown Error",
        1001 to "File Error",
        1002 to "Unhandled HTTP Error",
        1004 to "HTTP Data Error",
        1005 to "Too Many Redirects Error",
        1006 to "Insufficient Space Error",
        1007 to "Device Not Found Error",
        1008 to "Cannot Resume Error",
        1009 to "File already exists Error",
        1010 to "Blocked Error",
    )

    private fun event(event: String) =
        AnalyticsEventData("$DOWNLOAD: $event")

    /**
     * Codes missing from errorMap fall back to their decimal text, so 1003 is sent as "1003" while
     * 1006 becomes "Insufficient Space Error".
     */
    @JvmStatic
    fun createDownloadError(errorCode: Int) =
        createDownloadError(errorMap.getOrDefault(errorCode, errorCode.toString()))

    @JvmStatic
    fun createDownloadError(errorType: String) =
        event(ActionType.ERROR.value).addArgument(AnalyticsArgument.TYPE.value, errorType)

    /**
     * IS_BULK is derived rather than passed: 3 items gives true, while 1 or 0 gives false.
     */
    @JvmStatic
    fun createDownloadStart(via: String, itemsCount: Int) =
        event("Download - ${ActionType.START.value}").addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.IS_BULK.value to (itemsCount > 1),
            AnalyticsArgument.ITEMS_COUNT.value to itemsCount
        )
}
