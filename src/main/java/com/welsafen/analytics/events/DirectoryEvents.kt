/*
 * Builds directory analytics events under a shared prefix; the open folder builders go through a
 * private two-argument event helper that adds via, and the on overload chains onto the via-only
 * version.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object DirectoryEvents {
    private const val DIRECTORY = "Directory"
    private const val IS_EXTENDED = "isExtended"

    const val VALUE_CHEVRON = "chevron"
    const val VALUE_ROW_TEXT = "rowText"

    private fun event(action: String) =
        AnalyticsEventData("$DIRECTORY: $action")

    @JvmStatic
    fun createAddContentMenu(isExtended: Boolean) =
        event("Add Content Menu")
            .addArgument(IS_EXTENDED, isExtended)

    @JvmStatic
    fun createOpenFolder(via: String) =
        event("Open Folder", via)

    @JvmStatic
    fun createOpenParentFolder(via: String) =
        event("Open Parent Folder", via)

    /**
     * Reuses the via-only overload, so the result carries both the via and on arguments.
     */
    @JvmStatic
    fun createOpenParentFolder(via: String, on: String): AnalyticsEventData =
        createOpenParentFolder(via).addArgument(AnalyticsArgument.ON.value, on)

    /**
     * Overload picked when a via string is passed; adds via on top of the prefixed name.
     */
    private fun event(action: String, via: String) =
        event(action).addArgument(AnalyticsArgument.VIA.value, via)
}
