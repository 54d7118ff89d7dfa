package com.welsafen.prefs.manager

import com.welsafen.prefs.core.UserPrefType
import kotlinx.coroutines.flow.Flow

/**
 * User prefs manager operating on current user. All methods check if user exists, if not then do nothing
 *
 */
interface CurrentUserPrefsManager {

    val prefs: UserPrefsStore

    /**
     * Sets the user value for a preference.
     *
     * @param prefType Preference to set user value for
     * @param value Value to set user value to
     */
    suspend fun <T> set(prefType: UserPrefType<T>, value: T) {
        // Without a current user the write is dropped silently, and callers get no signal that it
        // did not happen.
        val user = CurrentUserProvider.provide() ?: return
        prefs.set(user, prefType, value)
    }

    /**
     * Get the current value for users' preference. If user does not exists default value for pref is returned
     */
    suspend fun <T> get(prefType: UserPrefType<T>): T {
        val user = CurrentUserProvider.provide() ?: return prefType.defaultValue
        // A missing stored value also yields the default, so use isSet to tell an unset value from
        // one set to the default.
        return prefs.get(user, prefType) ?: prefType.defaultValue
    }

    /**
     * Update the current value for a user preference using a function.
     *
     * @param prefType The preference to update the value for.
     * @param editAction The update function.
     */
    suspend fun <T> edit(prefType: UserPrefType<T>, editAction: (T) -> T) {
        val user = CurrentUserProvider.provide() ?: return
        prefs.edit(user, prefType, editAction)
    }

    /**
     * Create a user value enhanced flow for a user preference.
     * The flow will emit the current value whenever the global value changes or the user
     * value for the given user changes.
     * If user performing subscribing isn't logged in, null is returned
     */
    suspend fun <T> getFlow(prefType: UserPrefType<T>): Flow<T>? {
        // The user is captured once here, so the returned flow keeps following that user even if
        // the current user changes later.
        val user = CurrentUserProvider.provide()
        return if (user != null) {
            prefs.getFlow(user, prefType)
        } else {
            null
        }
    }

    /**
     * Clear user preferences for a given user. If user does not exist method does nothing
     */
    suspend fun clear() {
        val user = CurrentUserProvider.provide() ?: return
        prefs.clear(user)
    }

    /**
     * Remove the users' preference.
     */
    suspend fun <T> remove(prefType: UserPrefType<T>) {
        val user = CurrentUserProvider.provide() ?: return
        prefs.remove(user, prefType)
    }

    /**
     * @return True if the user has an associated preference value.
     */
    suspend fun <T> isSet(prefType: UserPrefType<T>): Boolean {
        // Returns false when no user is current, matching get returning the default.
        val user = CurrentUserProvider.provide() ?: return false
        return prefs.isSet(user, prefType)
    }
}
