/*
 * Holds one user's settings, reading and writing each value through an injected legacy preferences
 * manager, with every call keyed by the user fixed when the object is built. Callers get instances
 * from the companion's get, which picks the user. Most properties query the store on every access,
 * so they reflect the latest writes; pushNotificationsEnabled is the exception. A few values are
 * derived rather than stored directly: requirePasscodeOffline, sortOrder and isGridViewEnabled.
 * Server-requirement keys are written by the setServer* methods and several of them are cleared
 * together by removeAllServerRequirementFlags.
 */
package com.welsafen.mobile.common.model

import com.welsafen.commons.sort.SortOrder
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.manager.legacy.LegacyUserPrefsManager2
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import app.list.ViewMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.prefs.AppSettings

/**
 * The private constructor forces callers through the companion's get, so every instance is bound
 * to a resolved, non-null user.
 */
class UserSettings private constructor(private val user: User2)
    : AppSettings, KoinComponent {

    /**
     * The companion is its own KoinComponent so get can resolve the session store without an
     * instance.
     */
    companion object : KoinComponent {
        /**
         * Resolved lazily by Koin on the first call to get.
         */
        private val legacyUserManager: UserSessionStore by inject()
        @JvmStatic
        @JvmOverloads
        fun get(user: User2? = null): UserSettings {
            return UserSettings(
                user ?: legacyUserManager.current() ?: User2.temp()
            )
        }
    }

    /**
     * Must stay declared above pushNotificationsEnabled. Property initializers run in declaration
     * order, and that initializer reads prefs, so the delegate has to exist first.
     */
    private val prefs: LegacyUserPrefsManager2 by inject()

    // Read once when the settings object is created.
    override val pushNotificationsEnabled: Boolean = prefs[user, ApplicationPrefs.PushNotifications]
    /**
     * Reads the store on each call. The matching writer is setAnimatePlusNewEntry.
     */
    fun canAnimatePlusNewEntry(): Boolean {
        return prefs[user, ApplicationPrefs.AnimatePlusNewEntry]
    }

    /**
     * Removes the passcode and four related user keys, so hasPasscode returns false afterwards.
     * PasscodeTryCount and all server-requirement keys are left untouched.
     */
    fun deletePasscode() {
        prefs.remove(user, ApplicationPrefs.Passcode)
        prefs.remove(user, ApplicationPrefs.RequirePasscodeOffline)
        prefs.remove(user, ApplicationPrefs.RequirePasscodeTimeIndex)
        prefs.remove(user, ApplicationPrefs.EraseDataAfter10Tries)
        prefs.remove(user, ApplicationPrefs.FingerprintEnabled)
    }

    override var addLocationInformation: Boolean
        get() = prefs[user, ApplicationPrefs.AddLocationInformation]
        set(value) = prefs.set(user, ApplicationPrefs.AddLocationInformation, value)

    override var adminCiEnabled: Boolean
        get() = prefs[user, ApplicationPrefs.AdminCiEnabled]
        set(value) = prefs.set(user, ApplicationPrefs.AdminCiEnabled, value)

    override var allowLocalStorage: Boolean
        get() = prefs[user, ApplicationPrefs.AllowLocalStorage]
        set(value) = prefs.set(user, ApplicationPrefs.AllowLocalStorage, value)

    /**
     * Read-only here. The value is written by setServerAllowPublicPasswordProtectedLinks.
     */
    val allowPublicLinksWithPassword: Boolean
        get() = prefs[user, ApplicationPrefs.ServerAllowPublicPwdProtectedLinks]

    /**
     * Written by setServerAllowPublicNoPasswordProtectedLinks.
     */
    val allowPublicLinksWithoutPassword: Boolean
        get() = prefs[user, ApplicationPrefs.ServerAllowPublicNoPwdLinks]

    override var allowThirdPartyAppAccess: Boolean
        get() = prefs[user, ApplicationPrefs.AllowThirdPartyAppAccess]
        set(value) = prefs.set(user, ApplicationPrefs.AllowThirdPartyAppAccess, value)

    /**
     * Written together with autoPurgePeriodIndex by setAutoPurge.
     */
    override val autoPurgePeriod: Int
        get() = prefs[user, ApplicationPrefs.AutoPurgePeriod]

    override val autoPurgePeriodIndex: Int
        get() = prefs[user, ApplicationPrefs.AutoPurgePeriodIndex]

    override var autoSync: Boolean
        get() = prefs[user, ApplicationPrefs.AutoSync]
        set(value) = prefs.set(user, ApplicationPrefs.AutoSync, value)

    /**
     * Written by setAutoUpdateCellWarning. The wifi counterpart is written by
     * setAutoUpdateWifiWarning.
     */
    override val autoUpdateCellSize: Int
        get() =  prefs[user, ApplicationPrefs.AutoUpdateCellSize]

    override var autoUpdateNetworkType: Int
        get() =  prefs[user, ApplicationPrefs.AutoUpdateNetworkType]
        set(value) = prefs.set(user, ApplicationPrefs.AutoUpdateNetworkType, value)

    override val autoUpdateWifiSize: Int
        get() = prefs[user, ApplicationPrefs.AutoUpdateWifiSize]

    /**
     * Reads the CanManagePowerUsers key, which setCanManagePowerUsers writes.
     */
    val canInvitePowerUsers: Boolean
        get() = prefs[user, ApplicationPrefs.CanManagePowerUsers]

    /**
     * Reads the CanManageStdUsers key, which setCanManageStdUsers writes.
     */
    val canInviteStdUsers: Boolean
        get() = prefs[user, ApplicationPrefs.CanManageStdUsers]

    override var canRememberMe: Boolean
        get() = prefs[user, ApplicationPrefs.CanRememberMe]
        set(value) = prefs.set(user, ApplicationPrefs.CanRememberMe, value)

    /**
     * Written by setCellWarningDefault.
     */
    override val cellWarnDefault: Int
        get() = prefs[user, ApplicationPrefs.CellWarnDefault]

    /**
     * Written by setEnableLocalEncryption. It is independent of serverRequireEncryption.
     */
    override val encryptLocalFiles: Boolean
        get() = prefs[user, ApplicationPrefs.LocalFilesEncrypt]

    /**
     * This key is also removed by deletePasscode. The server-side counterpart is
     * serverRequirePurgeAfterMaxTries.
     */
    override var eraseDataAfter10Times: Boolean
        get() = prefs[user, ApplicationPrefs.EraseDataAfter10Tries]
        set(value) = prefs.set(user, ApplicationPrefs.EraseDataAfter10Tries, value)

    var fileLinkAccessDefaultValue: String
        get() = prefs[user, ApplicationPrefs.FileLinkAccessDefaultValue]
        set(newValue) = prefs.set(user, ApplicationPrefs.FileLinkAccessDefaultValue, newValue)

    /**
     * Also removed by deletePasscode.
     */
    var fingerprintEnabled: Boolean
        get() = prefs[user, ApplicationPrefs.FingerprintEnabled]
        set(value) = prefs.set(user, ApplicationPrefs.FingerprintEnabled, value)

    override var folderDownloadEnabled: Boolean
        get() = prefs[user, ApplicationPrefs.FolderDownloadEnabled]
        set(value) = prefs.set(user, ApplicationPrefs.FolderDownloadEnabled, value)

    var folderLinkAccessDefaultValue: String
        get() = prefs[user, ApplicationPrefs.FolderLinkAccessDefaultValue]
        set(newValue) = prefs.set(user, ApplicationPrefs.FolderLinkAccessDefaultValue, newValue)

    var folderNameSuggestion: Boolean
        get() = prefs[user, ApplicationPrefs.FolderNameSuggestion]
        set(value) = prefs.set(user, ApplicationPrefs.FolderNameSuggestion, value)

    override var lastOnStopTimestampPasscode: Long
        get() = prefs[user, ApplicationPrefs.LastOnStopTimestampPasscode]
        set(value) = prefs.set(user, ApplicationPrefs.LastOnStopTimestampPasscode, value)

    override var lastPauseTimestamp: Long
        get() = prefs[user, ApplicationPrefs.LastPauseTimestamp]
        set(value) = prefs.set(user, ApplicationPrefs.LastPauseTimestamp, value)

    /**
     * isGridViewEnabled uses only this key, not listingViewTypeForUP.
     */
    var listingViewType: ViewMode
        get() = prefs[user, ApplicationPrefs.ViewType]
        set(type) = prefs.set(user, ApplicationPrefs.ViewType, type)

    /**
     * Stored under its own ViewTypeUP key, separate from listingViewType.
     */
    var listingViewTypeForUP: ViewMode
        get() = prefs[user, ApplicationPrefs.ViewTypeUP]
        set(type) = prefs.set(user, ApplicationPrefs.ViewTypeUP, type)

    /**
     * Stored as a String through the prefs manager and removed by deletePasscode. Use hasPasscode
     * to test whether it is present.
     */
    var passcode: String
        get() = prefs[user, ApplicationPrefs.Passcode]
        set(newValue) = prefs.set(user, ApplicationPrefs.Passcode, newValue)

    /**
     * Written by setPasscodeTryCnt. deletePasscode does not reset it.
     */
    val passcodeTryCount: Int
        get() = prefs[user, ApplicationPrefs.PasscodeTryCount]

    var powerUsersCanInviteStandardUsers: Boolean
        get() = prefs[user, ApplicationPrefs.PowerUsersCanInviteStdUsers]
        set(value) = prefs.set(user, ApplicationPrefs.PowerUsersCanInviteStdUsers, value)

    override var rememberMe: Boolean
        get() = prefs[user, ApplicationPrefs.RememberMe]
        set(value) = prefs.set(user, ApplicationPrefs.RememberMe, value)

    /**
     * The getter ORs the server requirement with the user's choice, while the setter writes only
     * the user flag. For example, with the server flag true and the user flag false, the getter
     * returns true, and setting false cannot change that.
     */
    override var requirePasscodeOffline: Boolean
        get() = serverRequirePasscodeOffline || prefs[user, ApplicationPrefs.RequirePasscodeOffline]
        set(value) = prefs.set(user, ApplicationPrefs.RequirePasscodeOffline, value)

    /**
     * Written by setRequirePasscodeAfterDuration. hasRequirePasscodeTimeIndex tells whether the
     * key is present at all.
     */
    override val requirePasscodeTimeIndex: Int
        get() = prefs[user, ApplicationPrefs.RequirePasscodeTimeIndex]

    /**
     * Reads the ServerAllowPrivateAllUserLinks key, which setServerAllowPrivateAllUsersLinks
     * writes.
     */
    val serverAllowDomainOnlyLinks: Boolean
        get() = prefs[user, ApplicationPrefs.ServerAllowPrivateAllUserLinks]

    override var serverAllowLocalStorage: Boolean
        get() = prefs[user, ApplicationPrefs.ServerAllowLocalStorage]
        set(value) = prefs.set(user, ApplicationPrefs.ServerAllowLocalStorage, value)

    /**
     * Written by setServerAllowPrivateRecipientOnlyLinks.
     */
    val serverAllowRecipientsOnlyLinks: Boolean
        get() = prefs[user, ApplicationPrefs.ServerAllowPrivateRecipientOnly]

    /**
     * Written by setServerRequiresMaxLocalFilesLivePeriod and cleared by
     * removeAllServerRequirementFlags.
     */
    override val serverRequireAutoPurgePeriod: Int
        get() = prefs[user, ApplicationPrefs.ServerRequireAutoPurgePeriod]

    /**
     * Written by setServerRequiresEncryption. removeAllServerRequirementFlags does not clear it.
     */
    override val serverRequireEncryption: Boolean
        get() = prefs[user, ApplicationPrefs.ServerRequireEncryption]

    /**
     * Feeds the OR in requirePasscodeOffline.
     */
    val serverRequirePasscodeOffline: Boolean
        get() = prefs[user, ApplicationPrefs.ServerRequirePasscodeOffline]

    /**
     * Written by setServerRequiresEraseDataAfter10Tries.
     */
    override val serverRequirePurgeAfterMaxTries: Boolean
        get() = prefs[user, ApplicationPrefs.ServerRequirePurgeAfterMaxTries]

    /**
     * Written by setSessionPeriod. It is not cleared by removeAllServerRequirementFlags;
     * hasServerRequireSessionTimeout reports whether it is set.
     */
    override val serverRequireSessionTimeout: Int
        get() = prefs[user, ApplicationPrefs.ServerRequireSessionTimeout]

    /**
     * Written by setServerRequirePasscodeTimeIndex.
     */
    override val serverRequiredPasscodeTimeIndex: Int
        get() = prefs[user, ApplicationPrefs.ServerRequirePasscodeTimeIndex]

    override var serverRequiresPasscode: Boolean
        get() = prefs[user, ApplicationPrefs.ServerRequirePasscode]
        set(value) = prefs.set(user, ApplicationPrefs.ServerRequirePasscode, value)

    var settingsEventTimestamp: Long
        get() = prefs[user, ApplicationPrefs.SettingsEventTimestamp]
        set(value) = prefs.set(user, ApplicationPrefs.SettingsEventTimestamp, value)

    var shouldShowAutoFolderUpdateInfoDialog: Boolean
        get() = prefs[user, ApplicationPrefs.ShowAutoFolderUpdateInfoDialog]
        set(value) = prefs.set(user, ApplicationPrefs.ShowAutoFolderUpdateInfoDialog, value)

    /**
     * Holds the numeric id that sortOrder converts.
     */
    var sortDefault: Int
        get() = prefs[user, ApplicationPrefs.SortDefault]
        set(value) = prefs.set(user, ApplicationPrefs.SortDefault, value)

    /**
     * Derived on every access by mapping the stored sortDefault id through
     * SortOrder.Util.valueOfId. It has no stored value of its own.
     */
    override val sortOrder: SortOrder get() = SortOrder.Util.valueOfId(sortDefault)

    override var storageCap: Int
        get() = prefs[user, ApplicationPrefs.StorageCap]
        set(value) = prefs.set(user, ApplicationPrefs.StorageCap, value)

    var structureNavigator: Boolean
        get() = prefs[user, ApplicationPrefs.StructureNavigator]
        set(value) = prefs.set(user, ApplicationPrefs.StructureNavigator, value)

    val userCiEnabled: Boolean
        get() = prefs[user, ApplicationPrefs.UserCiEnabled]

    /**
     * Backed by the UserSearchRestricted key.
     */
    override var userSearchEmailWhitelistingEnabled: Boolean
        get() = prefs[user, ApplicationPrefs.UserSearchRestricted]
        set(value) = prefs.set(user, ApplicationPrefs.UserSearchRestricted, value)
    override val wifiWarnDefault: Int
        get() = prefs[user, ApplicationPrefs.WifiWarnDefault]

    /**
     * Tests whether the key is present, not whether it holds a non-empty value.
     */
    override fun hasPasscode(): Boolean {
        return prefs.isSet(user, ApplicationPrefs.Passcode)
    }

    fun hasRequirePasscodeTimeIndex(): Boolean {
        return prefs.isSet(user, ApplicationPrefs.RequirePasscodeTimeIndex)
    }

    /**
     * Reports presence of the session timeout key, not its value.
     */
    fun hasServerRequireSessionTimeout(): Boolean {
        return if (user != null) {
            prefs.isSet(user, ApplicationPrefs.ServerRequireSessionTimeout)
        } else {
            false
        }
    }

    /**
     * True only for the two grid modes. For example, COMFORT_GRID gives true, and any other
     * ViewMode gives false.
     */
    override val isGridViewEnabled: Boolean
        get() = listingViewType == ViewMode.COMPACT_GRID || listingViewType == ViewMode.COMFORT_GRID

    /**
     * Clears six server keys. ServerRequireEncryption, ServerRequireSessionTimeout and the
     * link-permission keys are kept.
     */
    fun removeAllServerRequirementFlags() {
        prefs.remove(user, ApplicationPrefs.ServerAllowLocalStorage)
        prefs.remove(user, ApplicationPrefs.ServerRequireAutoPurgePeriod)
        prefs.remove(user, ApplicationPrefs.ServerRequirePurgeAfterMaxTries)
        prefs.remove(user, ApplicationPrefs.ServerRequirePasscode)
        prefs.remove(user, ApplicationPrefs.ServerRequirePasscodeOffline)
        prefs.remove(user, ApplicationPrefs.ServerRequirePasscodeTimeIndex)
    }

    fun setAnimatePlusNewEntry(value: Boolean) {
        prefs.set(user, ApplicationPrefs.AnimatePlusNewEntry, value)
    }

    /**
     * Writes the index first and then the period. The two are separate writes, so a reader between
     * them can see the new index with the old period.
     */
    fun setAutoPurge(periodIndex: Int, period: Int) {
        prefs.set(user, ApplicationPrefs.AutoPurgePeriodIndex, periodIndex)
        prefs.set(user, ApplicationPrefs.AutoPurgePeriod, period)
    }

    fun setAutoUpdateCellWarning(value: Int) {
        prefs.set(user, ApplicationPrefs.AutoUpdateCellSize, value)
    }

    fun setAutoUpdateWifiWarning(value: Int) {
        prefs.set(user, ApplicationPrefs.AutoUpdateWifiSize, value)
    }

    fun setCanManagePowerUsers(value: Boolean) {
        prefs.set(user, ApplicationPrefs.CanManagePowerUsers, value)
    }

    fun setCanManageStdUsers(value: Boolean) {
        prefs.set(user, ApplicationPrefs.CanManageStdUsers, value)
    }

    fun setCellWarningDefault(value: Int) {
        prefs.set(user, ApplicationPrefs.CellWarnDefault, value)
    }

    fun setEnableLocalEncryption(value: Boolean) {
        prefs.set(user, ApplicationPrefs.LocalFilesEncrypt, value)
    }

    /**
     * Writes the HasReadWorkgroupForThirdPartAppAccess key. No reader for it appears in this
     * class.
     */
    fun setHasReadWorkgroupForNewVersion(value: Boolean) {
        prefs.set(user, ApplicationPrefs.HasReadWorkgroupForThirdPartAppAccess, value)
    }

    /**
     * Stores click limit, expiry type and expiry value as three separate keys. No getter for them
     * appears in this class.
     */
    fun setMaxLinkLifespan(clicks: Int, maxLinkExpiryType: String, expiryValue: Int) {
        prefs.set(user, ApplicationPrefs.LinkMaxExpiryClicks, clicks)
        prefs.set(user, ApplicationPrefs.LinkMaxExpiryType, maxLinkExpiryType)
        prefs.set(user, ApplicationPrefs.LinkMaxExpiryValue, expiryValue)
    }

    fun setPasscodeTryCnt(value: Int) {
        prefs.set(user, ApplicationPrefs.PasscodeTryCount, value)
    }

    fun setRequirePasscodeAfterDuration(value: Int) {
        prefs.set(user, ApplicationPrefs.RequirePasscodeTimeIndex, value)
    }

    fun setServerAllowPrivateAllUsersLinks(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerAllowPrivateAllUserLinks, value)
    }

    fun setServerAllowPrivateRecipientOnlyLinks(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerAllowPrivateRecipientOnly, value)
    }

    fun setServerAllowPublicNoPasswordProtectedLinks(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerAllowPublicNoPwdLinks, value)
    }

    fun setServerAllowPublicPasswordProtectedLinks(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerAllowPublicPwdProtectedLinks, value)
    }

    fun setServerRequirePasscodeTimeIndex(value: Int) {
        prefs.set(user, ApplicationPrefs.ServerRequirePasscodeTimeIndex, value)
    }

    fun setServerRequiresEncryption(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerRequireEncryption, value)
    }

    fun setServerRequiresEraseDataAfter10Tries(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerRequirePurgeAfterMaxTries, value)
    }

    fun setServerRequiresMaxLocalFilesLivePeriod(value: Int) {
        prefs.set(user, ApplicationPrefs.ServerRequireAutoPurgePeriod, value)
    }

    fun setServerRequiresPasscodeOffline(value: Boolean) {
        prefs.set(user, ApplicationPrefs.ServerRequirePasscodeOffline, value)
    }

    fun setSessionPeriod(value: Int) {
        prefs.set(user, ApplicationPrefs.ServerRequireSessionTimeout, value)
    }

    /**
     * Paired with shouldAskForCancellingSyncOnStorageChange below, which reads the same key.
     */
    fun setShouldAskForCancellingSyncOnStorageChange(value: Boolean) {
        prefs.set(user, ApplicationPrefs.AskForCancellingSyncOnStorageChange, value)
    }

    fun shouldAskForCancellingSyncOnStorageChange(): Boolean {
        return prefs[user, ApplicationPrefs.AskForCancellingSyncOnStorageChange]
    }

    /**
     * Writes the key read by userCiEnabled.
     */
    fun setUerCiEnabled(value: Boolean) {
        prefs.set(user, ApplicationPrefs.UserCiEnabled, value)
    }

    /**
     * Writes the key read by wifiWarnDefault.
     */
    fun setWifiWarningDefault(value: Int) {
        prefs.set(user, ApplicationPrefs.WifiWarnDefault, value)
    }
}
