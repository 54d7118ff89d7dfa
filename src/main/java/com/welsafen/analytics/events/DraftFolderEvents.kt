/*
 * Produces analytics events for draft folder actions, each named "Draft Folder: " plus the action.
 * Most return the bare event; the detailed move overload chains four arguments through the
 * imported addArgument extension, which takes AnalyticsArgument keys directly instead of their
 * string values.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.addArgument

object DraftFolderEvents {
    private const val DRAFT_FOLDER = "Draft Folder"
    private const val DELETE = "Delete"
    private const val OPEN = "Open"
    private const val MOVE = "Move"
    private const val RENAME = "Rename"
    private const val WARNING_DIALOG_BOX = "Warning dialog box"

    private fun event(event: String) = AnalyticsEventData("$DRAFT_FOLDER: $event")

    @JvmStatic
    fun delete() = event(DELETE)

    @JvmStatic
    fun open() = event(OPEN)

    @JvmStatic
    fun move() = event(MOVE)

    /**
     * itemsCount is sent as text, so 5 becomes "5", unlike the numeric counts sent by the download
     * and upload events.
     */
    @JvmStatic
    fun move(itemsCount: Int, itemsType: String, source: String, destination: String) =
        event(MOVE).addArgument(AnalyticsArgument.ITEMS_COUNT, itemsCount.toString())
            .addArgument(AnalyticsArgument.ITEMS_TYPE, itemsType)
            .addArgument(AnalyticsArgument.SOURCE, source)
            .addArgument(AnalyticsArgument.DESTINATION, destination)

    @JvmStatic
    fun rename() = event(RENAME)
    fun warningDialog() = event(WARNING_DIALOG_BOX)
}
