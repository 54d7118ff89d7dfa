/*
 * Defines the video service flag, off by default, as a typed preference under module name
 * PREF_NAME; one-argument construction reads the type from the default.
 */
package com.welsafen.featureflag

import com.welsafen.prefs.core.UserPrefType

sealed class VideoFlag<T>(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T> {
    override val moduleName: String
        get() = PREF_NAME

    constructor(defaultValue: T) : this(defaultValue, defaultValue!!.javaClass)

    object VideoServiceEnabled : VideoFlag<Boolean>(false)

    companion object {
        const val PREF_NAME = "com.welsafen.featureflag.VideoFlag"
    }
}
