/*
 * Declares one thumbnail preference key whose value is a string array. Its moduleName is
 * PREF_NAME.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class ThumbnailFlag<T>(
    override val defaultValue: T,
    override val type: Class<out T>
) : UserPrefType<T> {

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    override val moduleName: String
        get() = PREF_NAME

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.ThumbnailFlag"
    }

    /**
     * Uses the two-argument constructor and names Array<String>::class.java directly as the type.
     * The default is an empty array.
     */
    object Extensions : ThumbnailFlag<Array<String>>(emptyArray(), Array<String>::class.java)

}
