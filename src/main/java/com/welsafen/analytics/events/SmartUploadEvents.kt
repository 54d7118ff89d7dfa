/*
 * Reports smart-upload analytics by building each event and calling log() on it at once, so these
 * methods return nothing. Names use EVENT_PREFIX, SNACKBAR_PREFIX, or a full literal for the
 * device-settings and scan events. Per-suggestion actions go through suggestionItemEvent, which
 * attaches the item position and the smart folder ID. The only state is the onboardingShown flag,
 * which makes the onboarding show event fire once.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsArgument.ID
import com.welsafen.analytics.AnalyticsArgument.ITEM_POSITION
import com.welsafen.analytics.AnalyticsArgument.VIA
import com.welsafen.analytics.AnalyticsEventData
import com.welsafen.analytics.UiElement

object SmartUploadEvents {

    private const val EVENT_PREFIX = "Smart Folders: Smart Upload: "
    private const val SNACKBAR_PREFIX = "Smart Folders: New Smart Upload Suggestion: "

    /**
     * Only onOnboardingShown sets this flag, and this object never resets it, so it suppresses
     * every later onboarding show event for the object's lifetime.
     */
    private var onboardingShown = false

    @JvmStatic
    fun onRecentUploadsOpened() {
        // Via is the UiElement.TAB value passed as a pair, not a caller-supplied string.
        AnalyticsEventData("${EVENT_PREFIX}Recent Uploads: Show")
                .addArgument(VIA to UiElement.TAB)
                .log()
    }

    @JvmStatic
    fun onSnackbarClicked() {
        AnalyticsEventData("${SNACKBAR_PREFIX}Confirm").log()
    }

    @JvmStatic
    fun onSnackbarIgnored() {
        AnalyticsEventData("${SNACKBAR_PREFIX}Ignore").log()
    }

    @JvmStatic
    fun onUploadAll() {
        AnalyticsEventData("${EVENT_PREFIX}Upload All").log()
    }

    /**
     * The logged ITEM_POSITION is one greater than the position argument, so passing 0 records 1
     * and passing 4 records 5.
     */
    private fun suggestionItemEvent(name: String, position: Int, smartFolderId: String) =
            AnalyticsEventData("${EVENT_PREFIX}Upload Suggestion: $name")
                    .addArguments(
                            ITEM_POSITION to (position + 1),
                            ID to smartFolderId,
                    )

    /**
     * The event name ends in Confirm when confirmed is true and in Reject otherwise. It does not
     * use EVENT_PREFIX.
     */
    fun onAccessToPhotos(confirmed: Boolean) {
        AnalyticsEventData("Device Settings: Access To Photos Required: ${if (confirmed) "Confirm" else "Reject"}")
                .log()
    }

    fun onFindOutMoreClicked(onboarding: Boolean) {
        AnalyticsEventData("${EVENT_PREFIX}Find Out More")
            .addArgument(VIA to if (onboarding) "onboarding" else "no_project_folder")
            .log()
    }

    fun onForceRefresh() {
        AnalyticsEventData("${EVENT_PREFIX}Refresh").log()
    }

    fun onGoToFolder(position: Int, smartFolderId: String) {
        suggestionItemEvent("Go To Upload Folder", position, smartFolderId).log()
    }

    fun onInitialScanStarted() {
        AnalyticsEventData("Smart Folders: Automatic Scan").log()
    }

    fun onNoInternet() {
        AnalyticsEventData("${EVENT_PREFIX}No Internet").log()
    }

    fun onOnboardingClosed() {
        AnalyticsEventData("${EVENT_PREFIX}Onboarding Info: Cancel").log()
    }

    fun onOnboardingShown() {
        // Checks the flag before logging and sets it afterwards, so a second call logs nothing.
        if (!onboardingShown) {
            AnalyticsEventData("${EVENT_PREFIX}Onboarding Info: Show").log()
            onboardingShown = true
        }
    }

    fun onProjectDetailsClicked(position: Int, smartFolderId: String) {
        suggestionItemEvent("Project Details: Show", position, smartFolderId).log()
    }

    fun onReject(position: Int, smartFolderId: String) {
        suggestionItemEvent("Reject", position, smartFolderId).log()
    }

    fun onReviewClicked(position: Int, smartFolderId: String) {
        suggestionItemEvent("Review: Show", position, smartFolderId).log()
    }

    fun onReviewResult(upload: Boolean) {
        // If upload is true the name ends in "Review: Upload"; if it is false the name ends in
        // "Review: Cancel".
        AnalyticsEventData("${EVENT_PREFIX}Upload Suggestion: Review: ${if (upload) "Upload" else "Cancel"}")
                .log()
    }

    fun onUploadClicked(position: Int, smartFolderId: String) {
        suggestionItemEvent("Upload", position, smartFolderId).log()
    }

    fun onUploadFail(smartFolderId: String) {
        AnalyticsEventData("${EVENT_PREFIX}Upload Suggestion: Error")
                .addArgument(ID to smartFolderId)
                .log()
    }

    fun onUploadSuccess(smartFolderId: String) {
        AnalyticsEventData("${EVENT_PREFIX}Upload Suggestion: Success")
                .addArgument(ID to smartFolderId)
                .log()
    }
}
