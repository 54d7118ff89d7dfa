/*
 * Builds analytics events for the add-folder flow, each named "New Folder: Add Folder - " followed
 * by an ActionType value.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsEventData

object AddFolderEvents {
    private const val NEW_FOLDER = "New Folder"
    private const val ADD_FOLDER = "Add Folder"

    @JvmStatic
    fun addFolderCancel(): AnalyticsEventData =
        AnalyticsEventData("$NEW_FOLDER: $ADD_FOLDER - ${ActionType.CANCEL}")

    /**
     * Reuses the no-argument start event and adds the caller's via under the literal key "VIA",
     * not an AnalyticsArgument value.
     */
    @JvmStatic
    fun addFolderStart(via: String) = addFolderStart().addArgument("VIA", via)

    @JvmStatic
    fun addFolderSubmit(): AnalyticsEventData =
        AnalyticsEventData("$NEW_FOLDER: $ADD_FOLDER - ${ActionType.SUBMIT}")

    @JvmStatic
    fun addFolderStart(): AnalyticsEventData =
        AnalyticsEventData("$NEW_FOLDER: $ADD_FOLDER - ${ActionType.START}")
}
