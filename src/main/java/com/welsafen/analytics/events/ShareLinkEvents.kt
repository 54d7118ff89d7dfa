/*
 * Builds share-link analytics events named "Share: <action>". The submit and start events record
 * the item type or source, plus the item count and a bulk flag derived from it. The link-option
 * show and hide events carry nothing else.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object ShareLinkEvents {
    private const val EVENT_PREFIX = "Share"
    /**
     * copyMe and previewOnly are sent as raw string keys rather than as AnalyticsArgument entries.
     */
    private const val COPY_ME = "copyMe"
    private const val PREVIEW_ONLY = "previewOnly"

    @JvmStatic
    fun copyLinkSubmit(itemsType: String, itemsCount: Int, previewOnly: Boolean) =
        event("Copy Link - Submit")
            .addArguments(
                AnalyticsArgument.ITEMS_TYPE.value to itemsType,
                AnalyticsArgument.IS_BULK.value to (itemsCount > 1),
                AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
                PREVIEW_ONLY to previewOnly
            )

    @JvmStatic
    fun sendLinkSubmit(itemsType: String, itemsCount: Int, copyMe: Boolean, previewOnly: Boolean) =
        event("Send Link - Submit")
            .addArguments(
                AnalyticsArgument.ITEMS_TYPE.value to itemsType,
                AnalyticsArgument.IS_BULK.value to (itemsCount > 1),
                AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
                PREVIEW_ONLY to previewOnly,
                COPY_ME to copyMe
            )

    @JvmStatic
    fun hideLinkOptions() =
        event("Hide Link Options")

    @JvmStatic
    fun showLinkOptions() =
        event("Show Link Options")

    @JvmStatic
    @JvmOverloads
    fun shareLinkStart(via: String, itemsCount: Int = 1) =
        event("Share Link - Start")
            .addArguments(
                AnalyticsArgument.VIA.value to via,
                AnalyticsArgument.ITEMS_COUNT.value to itemsCount,
                AnalyticsArgument.IS_BULK.value to (itemsCount > 1),
            )

    private fun event(action: String) =
        AnalyticsEventData("$EVENT_PREFIX: $action")
}
