/*
 * Factories for Activity Stream analytics events. Each builds an AnalyticsEventData named
 * "Activity Stream: <action>" through the private event helpers, and the factories that take via
 * add it under the via key. For example, createGoToFolder("row") gives "Activity Stream: Go To
 * Folder" with via set to row.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.ActionType
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object ActivityStreamEvents {

    /**
     * Public constants that nothing in this object reads.
     */
    const val VALUE_ACTIVITY_DETAILS = "activityDetails"
    const val VALUE_ACTIVITY_MORE_MENU = "activityMoreMenu"
    const val VALUE_ACTIVITY_ROW = "activityRow"
    const val VALUE_FOLDER_ACTIVITY_BUTTON = "folderActivityButton"
    const val VALUE_PREVIEW_SEE_MORE_BUTTON = "previewSeeMoreButton"

    private const val ACTIVITY_STREAM = "Activity Stream"

    @JvmStatic
    fun createGoToFolder(via: String) = event("Go To Folder", via)

    @JvmStatic
    fun createGoToParentFolder(via: String) = event("Go To Parent Folder", via)

    @JvmStatic
    fun createLoadMore() = event("Load More")

    @JvmStatic
    fun createOpenFile(via: String) = event("Open File", via)

    @JvmStatic
    fun createRetry() = event("Retry")

    @JvmStatic
    fun createShow(via: String) = event(ActionType.SHOW.value, via)

    @JvmStatic
    fun createShowComments(via: String) = event("Show Comments", via)

    @JvmStatic
    fun createShowDetails(via: String) = event("Show Details", via)

    @JvmStatic
    fun createShowUserProfile(via: String) = event("Show User Profile", via)

    /**
     * Base builder that prefixes the action with the feature name and a colon-space.
     */
    private fun event(action: String) = AnalyticsEventData("$ACTIVITY_STREAM: $action")

    private fun event(action: String, via: String): AnalyticsEventData =
        event(action).addArgument(AnalyticsArgument.VIA, via)
}
