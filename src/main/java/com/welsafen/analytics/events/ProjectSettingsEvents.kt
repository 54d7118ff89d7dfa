/*
 * Logs project settings events straight away, each name prefixed with "Project Settings". Some
 * methods take a section name and build the event name from it at run time. The others use fixed
 * names grouped under "Logo" or "Smart Upload". No event carries arguments.
 */
package com.welsafen.analytics.events

import com.welsafen.analytics.AnalyticsEventData

object ProjectSettingsEvents {
    private const val MAIN_PREFIX = "Project Settings"

    /**
     * sectionName is placed at the start of the event name. For example, "Details" gives "Project
     * Settings: Details: Show". An empty name would leave ": Show".
     */
    fun onShown(sectionName: String) = log("$sectionName: Show")
    fun onBrowseClicked() = log("Logo: Browse")
    fun onChoosePhotoClicked() = log("Logo: Choose Photo")
    fun onSaveClicked(sectionName: String) = log("$sectionName: Save")
    fun onDiscardClicked(sectionName: String) = log("$sectionName: Discard Changes")
    fun onSettingsShown() = log("Show")
    fun onUnmarkClick() = log("Unmark Project")
    fun onProjectLocationShown() = log("Smart Upload: Show")
    fun onEditLocationClicked() = log("Smart Upload: Edit Location")
    fun onRemoveLocationClicked() = log("Smart Upload: Remove Location")
    fun onAddLocationClicked() = log("Smart Upload: Add Location")
    fun onProjectLocationDiscardClicked() = log("Smart Upload: Discard Changes")
    fun onProjectLocationSaveClicked() = log("Smart Upload: Save")
    fun onRemoveLogoClicked() = log("Logo: Remove")
    fun onLogoEditClicked() = log("Logo: Edit")
    fun onLogoAddClicked() = log("Logo: Add")

    /**
     * Every public method here goes through this helper, which builds the event and logs it at
     * once.
     */
    private fun log(name: String) {
        AnalyticsEventData("$MAIN_PREFIX: $name").log()
    }
}
