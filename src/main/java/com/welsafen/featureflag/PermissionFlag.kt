/*
 * Declares one permission-related Boolean preference key, defaulting to false. Its moduleName is
 * PREF_NAME, and its type comes from the secondary constructor.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class PermissionFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.PermissionFlag"
    }

    object ViewerOnlyPreviewEnabled : PermissionFlag<Boolean>(false)
}
