/*
 * Builds analytics events for the settings screen, each named "Settings: <action>" by the private
 * event helper at the end. Most change events attach a single VALUE argument: a Boolean for
 * toggles and a String for settings picked from a list. The push-notification changes also record
 * VIA. snapshot instead records many settings at once, read from an AppSettings instance when it
 * is called. Every factory returns a new AnalyticsEventData for the caller to chain or send, and
 * the object keeps no state beyond constants.
 */
package com.welsafen.analytics.events

import app.prefs.AppSettings
import app.settings.SettingLabels
import com.welsafen.analytics.AnalyticsArgument
import com.welsafen.analytics.AnalyticsEventData

object SettingsEvents {
    private const val EVENT_PREFIX = "Settings"

    /**
     * Public string constants a caller can pass as via; the methods below accept any string there,
     * so these values are not checked.
     */
    const val VIA_SWITCH = "switch"
    const val VIA_CHECKBOX = "checkbox"
    const val VIA_UNCHECK_LAST_CHECKBOX = "uncheckLastCheckbox"
    const val VIA_CHECK_ALL = "checkAll"

    /**
     * Boolean toggles record VALUE as true or false, so the event shows which way the setting
     * moved, not only that it changed.
     */
    @JvmStatic
    fun autoSaveChange(value: Boolean) = event("Auto Save Changes Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    /**
     * String-valued changes such as this one record the chosen option as text, and whatever label
     * the caller passes is sent unchanged.
     */
    @JvmStatic
    fun cellFileSizeWarningChange(value: String) = event("Cell Network File Size Warning Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun deleteLocalFilesTimesChange(value: String) = event("Delete Local Files Times Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun encryptionChange(value: Boolean) = event("Encryption Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun folderNameSuggestionsChange(value: Boolean) = event("Folder Name Suggestions Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun largeFileUploadChange(value: Boolean) = event("Large File Upload Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun localStorageAllocationChange(value: String) = event("Local Storage Allocation Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun localStorageChange(value: Boolean) = event("Local Storage Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    /**
     * The event text is "Add Location Information Change", which differs from the method name, so
     * analytics searches must use the event text.
     */
    @JvmStatic
    fun locationInformationChange(value: Boolean) = event("Add Location Information Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun newUploadChange(value: Boolean) = event("New Upload Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    /**
     * Records both VIA and VALUE in one addArguments call; the three push-notification change
     * methods share this shape and differ only in event name.
     */
    @JvmStatic
    fun pushNotificationsChange(via: String, value: Boolean) = event("Push Notifications Change")
        .addArguments(
            AnalyticsArgument.VIA.value to via,
            AnalyticsArgument.VALUE.value to value
        )

    @JvmStatic
    fun pushNotificationsCommentsChange(via: String, value: Boolean) =
        event("Push Notifications Comments Change")
            .addArguments(
                AnalyticsArgument.VIA.value to via,
                AnalyticsArgument.VALUE.value to value
            )

    @JvmStatic
    fun pushNotificationsMentionsChange(via: String, value: Boolean) =
        event("Push Notifications Mentions Change")
            .addArguments(
                AnalyticsArgument.VIA.value to via,
                AnalyticsArgument.VALUE.value to value
            )

    @JvmStatic
    fun rememberMeChange(value: Boolean) = event("Remember Me Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    /**
     * show and showPushNotificationsSettings carry no arguments, so only the event name tells them
     * apart.
     */
    @JvmStatic
    fun show() = event("Show")

    @JvmStatic
    fun showPushNotificationsSettings() = event("Show Push Notifications Settings")

    /**
     * Reads each field from settings at the moment of the call, so the event reflects that state
     * and not later changes. Keys are plain strings rather than AnalyticsArgument values. Stored
     * indexes, caps, periods, size limits and the network type go through SettingLabels before
     * sending, while flags are sent as they are.
     */
    @JvmStatic
    fun snapshot(settings: AppSettings) = event("Snapshot")
        .addArguments(
            "serverSessionTimeoutInterval" to settings.serverRequireSessionTimeout,
            "pushNotificationsEnabled" to settings.pushNotificationsEnabled,
            "rememberMeEnabled" to settings.rememberMe,
            "serverRememberMeEnabled" to settings.canRememberMe,
            "passcodeEnabled" to settings.hasPasscode(),
            "passcodeDeleteLocalData" to settings.eraseDataAfter10Times,
            "passcodeRequireForOffline" to settings.requirePasscodeOffline,
            "serverMobilePasscodeLockRequiredOffline" to settings.requirePasscodeOffline,
            "passcodeLockInactivityDuration" to SettingLabels.passcodeInactivity(settings.requirePasscodeTimeIndex),
            "serverPasscodeLockInactivityDuration" to SettingLabels.passcodeInactivity(settings.serverRequiredPasscodeTimeIndex),
            "serverPasscodeLockDeleteLocalDataOnMaxTries" to settings.serverRequirePurgeAfterMaxTries,
            "serverPasscodeRequired" to settings.serverRequiresPasscode,
            "encryptionEnabled" to settings.encryptLocalFiles,
            "serverEncryptionRequired" to settings.serverRequireEncryption,
            "localStorageEnabled" to settings.allowLocalStorage,
            "serverLocalStorageEnabled" to settings.serverAllowLocalStorage,
            "automaticallySaveEnabled" to settings.autoSync,
            "localStorageAllocation" to SettingLabels.storageLimitation(settings.storageCap),
            "deleteLocalFilesAfterDays" to SettingLabels.wipePeriodForSnapshot(settings.autoPurgePeriod),
            "serverDeleteLocalFilesAfterDays" to settings.serverRequireAutoPurgePeriod,
            "wifiSizeWarning" to SettingLabels.fileSizeWarning(settings.wifiWarnDefault),
            "cellSizeWarning" to SettingLabels.fileSizeWarning(settings.cellWarnDefault),
            "autoUpdateNetworkType" to SettingLabels.autoUpdateNetworkType(settings.autoUpdateNetworkType),
            "autoUpdateCellSize" to SettingLabels.fileSizeWarning(settings.autoUpdateCellSize),
            "autoUpdateWifiSize" to SettingLabels.fileSizeWarning(settings.autoUpdateWifiSize),
            "folderDownloadEnabled" to settings.folderDownloadEnabled,
            "serverFolderDownloadEnabled" to settings.folderDownloadEnabled,
            "serverFolderDownloadEnabled" to settings.folderDownloadEnabled,
            "serverAllowThirdPartyAppAccess" to settings.allowThirdPartyAppAccess,
            "gridViewEnabled" to settings.isGridViewEnabled
        )


    @JvmStatic
    fun structureNavigatorChange(value: Boolean) = event("Structure Navigator Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    @JvmStatic
    fun wifiFileSizeWarningChange(value: String) = event("WiFi Network File Size Warning Change")
        .addArgument(AnalyticsArgument.VALUE.value, value)

    /**
     * Shared prefixing helper: event("Show") gives an event named "Settings: Show".
     */
    private fun event(action: String) = AnalyticsEventData("$EVENT_PREFIX: $action")

}
