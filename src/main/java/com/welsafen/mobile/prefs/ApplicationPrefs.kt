/*
 * Declares a closed set of typed preference entries for the mobile app. Each entry is a singleton
 * object that carries a default value and the class of that value through the UserPrefType
 * contract. Every entry reports the same module name, which comes from the companion object, so
 * all of them are grouped under one module.
 */
package com.welsafen.mobile.prefs

import app.list.ViewMode
import app.text.empty
import com.welsafen.commons.sort.SortOrder
import com.welsafen.prefs.core.UserPrefType

/**
 * The covariant out T lets an entry such as Passcode, an ApplicationPrefs<String>, be used where
 * an ApplicationPrefs<Any> is expected. Because the class is sealed, its subtypes are limited to
 * this package and module.
 */
sealed class ApplicationPrefs<out T : Any>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    /**
     * Takes type from the default's runtime class. Since T is generic, an Int default is boxed, so
     * ApplicationPrefs<Int>(0) records java.lang.Integer rather than the primitive int class.
     */
    constructor(defaultValue: T) : this(defaultValue, defaultValue.javaClass)
    /**
     * Holds the single module name that moduleName returns for every entry.
     */
    companion object Contract {
        const val NAME = "com.welsafen.mobile.prefs.ApplicationPrefs"
    }

    /**
     * This is a getter rather than a per-object field, so each entry reports NAME unless one
     * overrides it.
     */
    override val moduleName: String
        get() = NAME

    object Passcode : ApplicationPrefs<String>(String.empty())
    object PasscodeTryCount : ApplicationPrefs<Int>(0)
    object LocalFilesEncrypt : ApplicationPrefs<Boolean>(false)

    object ProjectFolderLocationDetection : ApplicationPrefs<Boolean>(true)

    object EraseDataAfter10Tries : ApplicationPrefs<Boolean>(false)

    object RequirePasscodeOffline : ApplicationPrefs<Boolean>(false)
    object RequirePasscodeTimeIndex : ApplicationPrefs<Int>(3)
    /**
     * ViewType and ViewTypeUP are separate objects with the same default, so each keeps its own
     * value.
     */
    object ViewType : ApplicationPrefs<ViewMode>(ViewMode.COMFORT_LIST)
    object ViewTypeUP : ApplicationPrefs<ViewMode>(ViewMode.COMFORT_LIST)

    /**
     * Stores the ordinal of NAME_ASC as an Int, so the stored number depends on the declaration
     * order of SortOrder. Reordering those constants changes which order a saved value maps to.
     */
    object SortDefault : ApplicationPrefs<Int>(SortOrder.NAME_ASC.ordinal)
    object BetaFeatures : ApplicationPrefs<Boolean>(false)
    /**
     * The literal 0 is accepted because T is Long here, so this default equals the 0L written out
     * on LastPauseTimestamp.
     */
    object LastOnStopTimestampPasscode : ApplicationPrefs<Long>(0)
    object ShowAutoFolderUpdateInfoDialog : ApplicationPrefs<Boolean>(true)


    object AddLocationInformation : ApplicationPrefs<Boolean>(false)

    object AnimatePlusNewEntry : ApplicationPrefs<Boolean>(true)

    object CanRememberMe : ApplicationPrefs<Boolean>(true)

    object RememberMe : ApplicationPrefs<Boolean>(true)

    object LastPauseTimestamp : ApplicationPrefs<Long>(0L)

    object FingerprintEnabled : ApplicationPrefs<Boolean>(false)

    object ServerRequireEncryption : ApplicationPrefs<Boolean>(false)

    object ServerAllowLocalStorage : ApplicationPrefs<Boolean>(false)

    object ServerRequirePasscode : ApplicationPrefs<Boolean>(false)

    object AskForCancellingSyncOnStorageChange : ApplicationPrefs<Boolean>(true)

    object ForceLargeFileUploadEnabled : ApplicationPrefs<Boolean>(false)

    object ForceNewUploadEnabled : ApplicationPrefs<Boolean>(false)

    object FolderDownloadEnabled : ApplicationPrefs<Boolean>(true)

    object StructureNavigator : ApplicationPrefs<Boolean>(true)
    object FolderNameSuggestion : ApplicationPrefs<Boolean>(true)

    object AutoUpdateNetworkType : ApplicationPrefs<Int>(0)
    object AutoUpdateCellSize : ApplicationPrefs<Int>(3)
    object AutoUpdateWifiSize : ApplicationPrefs<Int>(4)
    object StorageCap : ApplicationPrefs<Int>(4)
    object CellWarnDefault : ApplicationPrefs<Int>(3)
    object WifiWarnDefault : ApplicationPrefs<Int>(4)
    object AutoSync : ApplicationPrefs<Boolean>(true)
    object CipherKey : ApplicationPrefs<String>(String.empty())
    object MacKey : ApplicationPrefs<String>(String.empty())


    object PushNotifications : ApplicationPrefs<Boolean>(true)
    object PushNotificationsComments : ApplicationPrefs<Boolean>(true)
    object PushNotificationsMentions : ApplicationPrefs<Boolean>(true)

    object LinkMaxExpiryClicks : ApplicationPrefs<Int>(0)
    object LinkMaxExpiryType : ApplicationPrefs<String>(String.empty())
    object LinkMaxExpiryValue : ApplicationPrefs<Int>(0)

    object AllowLocalStorage : ApplicationPrefs<Boolean>(true)
    object AllowThirdPartyAppAccess : ApplicationPrefs<Boolean>(true)
    object CanManageStdUsers : ApplicationPrefs<Boolean>(false)
    object CanManagePowerUsers : ApplicationPrefs<Boolean>(false)
    object PowerUsersCanInviteStdUsers : ApplicationPrefs<Boolean>(false)
    object UserCiEnabled : ApplicationPrefs<Boolean>(false)
    object UserSearchRestricted : ApplicationPrefs<Boolean>(false)

    object ServerAllowPublicNoPwdLinks : ApplicationPrefs<Boolean>(true)
    object ServerAllowPublicPwdProtectedLinks : ApplicationPrefs<Boolean>(true)
    object ServerAllowPrivateAllUserLinks : ApplicationPrefs<Boolean>(false)
    object ServerAllowPrivateRecipientOnly : ApplicationPrefs<Boolean>(false)
    object ServerRequirePurgeAfterMaxTries : ApplicationPrefs<Boolean>(false)
    object HasReadWorkgroupForThirdPartAppAccess : ApplicationPrefs<Boolean>(false)

    object ServerRequireSessionTimeout : ApplicationPrefs<Int>(60)
    object ServerRequireAutoPurgePeriod : ApplicationPrefs<Int>(9999999)

    object SettingsEventTimestamp : ApplicationPrefs<Long>(0L)

    object FolderLinkAccessDefaultValue : ApplicationPrefs<String>(String.empty())
    object FileLinkAccessDefaultValue : ApplicationPrefs<String>(String.empty())

    /**
     * AutoPurgePeriod and AutoPurgePeriodIndex are independent entries, and nothing here keeps
     * them in step when one is changed.
     */
    object AutoPurgePeriod : ApplicationPrefs<Int>(999)
    object AutoPurgePeriodIndex : ApplicationPrefs<Int>(0)

    object AdminCiEnabled : ApplicationPrefs<Boolean>(false)
    object ServerRequirePasscodeOffline : ApplicationPrefs<Boolean>(false)
    /**
     * Its default of 6 differs from the 3 on RequirePasscodeTimeIndex, so these two entries start
     * with different values until one of them is written.
     */
    object ServerRequirePasscodeTimeIndex : ApplicationPrefs<Int>(6)


}
