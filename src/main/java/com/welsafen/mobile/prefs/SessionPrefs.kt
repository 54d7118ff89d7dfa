/*
 * Typed session preference keys: each object carries a default value and its runtime class, and
 * all report the module name NAME.
 */
package com.welsafen.mobile.prefs

import app.text.empty
import com.welsafen.prefs.core.UserPrefType

sealed class SessionPrefs<T : Any>(override val defaultValue: T, override val type: Class<out T>) : UserPrefType<T> {
    /**
     * Derives the type from the default value's runtime class, so each key passes only its
     * default.
     */
    private constructor(defaultValue: T) : this(defaultValue, defaultValue::class.java)

    object LastPause : SessionPrefs<Long>(-1L)

    object SessionStartTimestamp : SessionPrefs<Long>(0L)

    object SessionStartNetworkType : SessionPrefs<String>(String.empty())

    companion object Contract {
        const val NAME = "com.welsafen.mobile.session.SessionPrefs"
    }

    override val moduleName: String get() = NAME
}
