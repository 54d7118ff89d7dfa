/*
 * Declares a closed set of device-wide preference keys. Each key is a singleton that carries a
 * default value and the Java class of that value for DevicePrefType, and every key reports NAME as
 * its moduleName.
 */
package com.welsafen.prefs

import com.welsafen.prefs.core.DevicePrefType
import com.welsafen.user.User
import com.welsafen.user.UserData
import app.text.empty

sealed class DevicePrefs<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : DevicePrefType<T> {

    // the stored type is taken from the (non-null) default value
    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    companion object Contract {
        const val NAME = "com.welsafen.prefs.DevicePrefs"
    }

    // preferences

    object UUID : DevicePrefs<String>(String.empty())

    /**
     * An empty array default gives a UserData array class as the stored type.
     */
    object UsersData : DevicePrefs<Array<UserData>>(emptyArray())

    object UserList : DevicePrefs<Array<User>>(emptyArray())

    /**
     * A null default cannot supply its own class, because the secondary constructor would throw on
     * the !! dereference, so User::class.java is passed explicitly.
     */
    object LastUser : DevicePrefs<User?>(null, User::class.java)

    object AutocadDialogCounter : DevicePrefs<Int>(0)

    object ShowPropaganda : DevicePrefs<Boolean>(true)

    object InitLocationFromApplication : DevicePrefs<Boolean>(true)

    object HidePreviousLogin : DevicePrefs<Boolean>(false)

    object LegacyMacKey : DevicePrefs<String>(String.empty())

    object LegacyCipherKey : DevicePrefs<String>(String.empty())

    object ShouldSendDarkModeSettingEvent : DevicePrefs<Boolean>(true)

    // #region meta preferences definition

    override val moduleName: String
        get() = NAME

    // #endregion
}
