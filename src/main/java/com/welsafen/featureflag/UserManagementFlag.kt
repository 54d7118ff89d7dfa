/*
 * Defines a user-management flag as a typed preference under module name PREF_NAME; the
 * one-argument constructor takes its class from the default, so a null default throws.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class UserManagementFlag<T>(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T> {
    override val moduleName: String
        get() = PREF_NAME

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    object StandardUserManagementEnabled : UserManagementFlag<Boolean>(false)

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.UserManagementFlag"
    }
}
