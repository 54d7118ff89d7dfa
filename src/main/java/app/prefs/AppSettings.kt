/*
 * Declares read access to app settings: view and sort preferences, server-imposed policy values
 * alongside their local counterparts, and passcode, purge, auto-update, notification and storage
 * options.
 */
package app.prefs

import com.welsafen.commons.sort.SortOrder

interface AppSettings {
    val isGridViewEnabled: Boolean
    val sortOrder: SortOrder
    val rememberMe: Boolean
    val canRememberMe: Boolean

    val allowThirdPartyAppAccess : Boolean
    val serverRequiresPasscode: Boolean
    val userSearchEmailWhitelistingEnabled : Boolean
    val serverRequiredPasscodeTimeIndex: Int
    val serverRequireEncryption: Boolean
    val serverAllowLocalStorage: Boolean
    val serverRequireSessionTimeout: Int
    val serverRequireAutoPurgePeriod: Int
    val serverRequirePurgeAfterMaxTries: Boolean

    val requirePasscodeTimeIndex: Int
    val allowLocalStorage: Boolean

    val requirePasscodeOffline: Boolean
    val eraseDataAfter10Times: Boolean
    val adminCiEnabled: Boolean
    val autoUpdateNetworkType: Int
    val autoUpdateWifiSize: Int
    val autoUpdateCellSize: Int
    val addLocationInformation: Boolean
    val autoPurgePeriod: Int
    val autoPurgePeriodIndex: Int
    val wifiWarnDefault: Int
    val cellWarnDefault: Int
    val autoSync: Boolean
    val pushNotificationsEnabled: Boolean
    val encryptLocalFiles: Boolean
    val folderDownloadEnabled: Boolean
    val storageCap: Int
    /**
     * These two timestamps are the only mutable properties, so implementations must accept writes
     * to them as well as reads.
     */
    var lastOnStopTimestampPasscode: Long
    var lastPauseTimestamp: Long

    /**
     * Passcode presence is exposed as a method rather than a property, and how it is decided is
     * left to the implementation.
     */
    fun hasPasscode(): Boolean
}
