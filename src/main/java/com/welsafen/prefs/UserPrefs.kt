/*
 * Declares a closed set of per-user preference keys for UserPrefType. Each key is a singleton
 * object that holds a default value and the Java class of the stored value. Every key here goes
 * through the secondary constructor, which takes the class from the boxed default, so none of
 * these defaults may be null. All keys report NAME as their moduleName, so they share one module.
 */
package com.welsafen.prefs

import com.welsafen.prefs.core.UserPrefType
import app.text.empty

/**
 * The type is declared as Class<out T>, so it may be a subclass of T. Through the secondary
 * constructor it is the runtime class of the default, for example java.lang.Boolean for false.
 */
sealed class UserPrefs<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    // the stored type is taken from the (non-null) default value
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    /**
     * The companion is named Contract, and NAME is a compile-time constant that moduleName returns
     * for every key below.
     */
    companion object Contract {
        const val NAME = "com.welsafen.prefs.UserPrefs"
    }

    /**
     * Only defaultValue is passed, which selects the one-parameter constructor, so the type is
     * derived from the default rather than given.
     */
    object DomainEnabled : UserPrefs<Boolean>(defaultValue = false)

    object DomainDisplayName : UserPrefs<String>(defaultValue = String.empty())

    object Subdomain : UserPrefs<String>(defaultValue = String.empty())

    object Domain : UserPrefs<String>(defaultValue = String.empty())

    object UserType : UserPrefs<String>(defaultValue = String.empty())

    object Email : UserPrefs<String>(defaultValue = String.empty())

    object EmailAsLogin : UserPrefs<String>(defaultValue = String.empty())

    object WorkgroupId : UserPrefs<String>(defaultValue = String.empty())

    object WorkgroupName : UserPrefs<String>(defaultValue = String.empty())

    object Industry : UserPrefs<String>(defaultValue = String.empty())

    object PricingPlan : UserPrefs<String>(defaultValue = String.empty())

    object PaidAccount : UserPrefs<Boolean>(defaultValue = false)

    object DaysLeft : UserPrefs<Int>(defaultValue = 0)

    object MetadataDictionary : UserPrefs<String>(defaultValue = String.empty())

    /**
     * The literal 0 is typed as Long because T is Long, so the derived class is java.lang.Long
     * rather than Integer.
     */
    object UID : UserPrefs<Long>(defaultValue = 0)

    object FullName : UserPrefs<String>(defaultValue = String.empty())

    object AvatarUrl : UserPrefs<String>(defaultValue = String.empty())

    object TermsOfServiceEnabled : UserPrefs<Boolean>(defaultValue = false)

    object TermsOfServiceHash : UserPrefs<String>(defaultValue = String.empty())

    object UserName : UserPrefs<String>(defaultValue = String.empty())

    object LoginEventId : UserPrefs<String>(defaultValue = String.empty())

    object CertPassword : UserPrefs<String>(defaultValue = String.empty())

    object Cert : UserPrefs<String>(defaultValue = String.empty())

    object WorkgroupEnabled : UserPrefs<Boolean>(defaultValue = false)

    object WorkgroupAccessUrl : UserPrefs<String>(defaultValue = String.empty())

    object MaxPowerUsers : UserPrefs<Int>(defaultValue = 0)

    object MaxStandardUsers : UserPrefs<Int>(defaultValue = 0)

    object CurrentPowerUsers : UserPrefs<Int>(defaultValue = 0)

    object CurrentStandardUsers : UserPrefs<Int>(defaultValue = 0)

    object CurrentAllUsers : UserPrefs<Int>(defaultValue = 0)

    object UploadsPaused : UserPrefs<Boolean>(defaultValue = false)

    object StorageOccupied : UserPrefs<Long>(defaultValue = 0)

    object AccessToken : UserPrefs<String>(defaultValue = String.empty())

    object IV : UserPrefs<String>(defaultValue = String.empty())

    object CloudPushSettings : UserPrefs<String>(defaultValue = String.empty())

    object CloudPushToken : UserPrefs<String>(defaultValue = String.empty())

    object BrandingColor : UserPrefs<String>(defaultValue = String.empty())

    object UploadLinksEnabled : UserPrefs<Boolean>(defaultValue = false)

    object CanCreateLinks : UserPrefs<Boolean>(defaultValue = false)

    object AllPrivateFoldersEnabled : UserPrefs<Boolean>(defaultValue = false)

    object AppsDefinition : UserPrefs<String>(defaultValue = String.empty())

    object PrivateFolderEnabled : UserPrefs<Boolean>(defaultValue = false)

    object HelpAndFaqUrl : UserPrefs<String>(defaultValue = String.empty())

    object RecentsEnabled : UserPrefs<Boolean>(defaultValue = false)

    object RolesEnabled : UserPrefs<Boolean>(defaultValue = false)

    object TermsOfServiceContent : UserPrefs<String>(defaultValue = String.empty())

    /**
     * Unlike the other Int keys, which default to 0, this one defaults to -1.
     */
    object LatestLoginType : UserPrefs<Int>(defaultValue = -1)

    /**
     * These three Boolean keys default to true, while every other Boolean key in this class
     * defaults to false.
     */
    object ShowMarkOffline : UserPrefs<Boolean>(defaultValue = true)

    object OfflineDeleteConfirmationNeeded : UserPrefs<Boolean>(defaultValue = true)

    object BookmarkDeleteConfirmationNeeded : UserPrefs<Boolean>(defaultValue = true)

    object ExternalAuthEnabled : UserPrefs<Boolean>(defaultValue = false)

    // #region meta preferences definition

    override val moduleName: String
        get() = NAME

    // #endregion
}
