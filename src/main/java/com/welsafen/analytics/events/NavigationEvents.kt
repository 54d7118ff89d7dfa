/*
 * Builds analytics events for navigation screens, each named "Navigation: " plus a screen and an
 * action by the private event helper. The customize show and change events share
 * createCustomizeEvent, which attaches the navigate and more lists as NAV_ITEMS and MORE_ITEMS.
 * createTabChange is the only method that reads user data.
 */
package com.welsafen.analytics.events

import app.text.empty
import com.welsafen.analytics.AnalyticsArgument.ID
import com.welsafen.analytics.AnalyticsArgument.MORE_ITEMS
import com.welsafen.analytics.AnalyticsArgument.NAV_ITEMS
import com.welsafen.analytics.AnalyticsArgument.SOURCE
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.events.legacy.AnalyticsUserParamsLegacy

object NavigationEvents {
    private const val TAG = "Navigation"

    @JvmStatic
    fun createBookmarksShow() = event("Bookmarks: Show")

    @JvmStatic
    fun createCustomizeChange(navigate: List<String>, more: List<String>) =
        createCustomizeEvent("Customize: Change", navigate, more)

    private fun createCustomizeEvent(name: String, navigate: List<String>, more: List<String>) =
        event(name).addArguments(
            NAV_ITEMS.value to navigate,
            MORE_ITEMS.value to more,
        )

    @JvmStatic
    fun createCustomizeShow(navigate: List<String>, more: List<String>) =
        createCustomizeEvent("Customize: Show", navigate, more)

    @JvmStatic
    fun createFilesShow() = event("Files: Show")

    @JvmStatic
    fun createMenuShow() = event("Menu: Show")

    @JvmStatic
    fun createOfflineShow() = event("Offline: Show")

    @JvmStatic
    fun createSmartUploadShow() = event("Smart Upload: Show")

    /**
     * A null visitorId is replaced with String.empty(), so the ID argument is always present.
     * SOURCE holds the enum constant's name, such as "TAB_CLICK".
     */
    @JvmStatic
    fun createTabChange(
        source: NavigationSource,
        userParams: AnalyticsUserParamsLegacy,
    ) = event("Tab Change")
        .addArguments(
            ID.value to (userParams.visitorId ?: String.empty()),
            SOURCE.value to source.name,
        )

    @JvmStatic
    fun createWorkflowShow() = event("Workflow: Show")

    private fun event(name: String) = AnalyticsEventData("$TAG: $name")

    /**
     * Only the constant's name reaches the event, so renaming a constant changes the logged SOURCE
     * value.
     */
    enum class NavigationSource {
        TAB_CLICK,
        UNKNOWN,
    }
}
