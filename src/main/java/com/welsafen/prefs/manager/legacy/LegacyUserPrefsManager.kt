/*
 * Implements LegacyUserPrefsManager2 over a UserPrefsStore. Each override just calls the
 * interface's own default through super, so behaviour per user comes from LegacyUserPrefsManager2.
 */
package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.UserPrefType
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.User2

/**
 * Exposes the store as the interface's prefs property.
 */
class LegacyUserPrefsManager(override val prefs: UserPrefsStore) : LegacyUserPrefsManager2 {

    override fun <T> get(user: User2, type: UserPrefType<T>): T =
        super.get(user, type)

    override fun <T> set(user: User2, type: UserPrefType<T>, value: T) =
        super.set(user, type, value)

    override fun <T> remove(user: User2, type: UserPrefType<T>) =
        super.remove(user, type)

    override fun clear(user: User2) =
        super.clear(user)

    override fun <T> isSet(user: User2, type: UserPrefType<T>) =
        super.isSet(user, type)

    /**
     * The same function is passed on unchanged to the inherited edit.
     */
    override fun <T> edit(user: User2, type: UserPrefType<T>, function: T.() -> T) =
        super.edit(user, type, function)
}
