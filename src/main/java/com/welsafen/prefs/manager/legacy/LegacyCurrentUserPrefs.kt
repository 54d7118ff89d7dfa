/*
 * Gives blocking, non-suspending access to a CurrentUserPrefsManager. Every method runs the
 * matching prefs call inside runBlocking and returns its result, so the calling thread waits until
 * that call finishes.
 */
package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.UserPrefType
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

interface LegacyCurrentUserPrefs {

    val prefs: CurrentUserPrefsManager

    /**
     * Try to use [getFlow] first if possible!
     */
    operator fun <T> get(prefType: UserPrefType<T>): T = runBlocking {
        // A null from the manager is replaced with the type's defaultValue, so callers get a value
        // even when nothing has been stored.
        prefs.get(prefType) ?: prefType.defaultValue
    }

    operator fun <T> set(prefType: UserPrefType<T>, value: T) = runBlocking {
        prefs.set(prefType, value)
    }

    @Throws(InterruptedException::class)
    fun <T> getFlow(prefType: UserPrefType<T>): Flow<T>? = runBlocking {
        prefs.getFlow(prefType)
    }

    @Throws(InterruptedException::class)
    fun clear() = runBlocking {
        prefs.clear()
    }

    @Throws(InterruptedException::class)
    fun <T> isSet(prefType: UserPrefType<T>) = runBlocking {
        prefs.isSet(prefType)
    }

    @Throws(InterruptedException::class)
    fun <T> edit(prefType: UserPrefType<T>, editAction: (T) -> T) = runBlocking {
        prefs.edit(prefType, editAction)
    }

    fun <T> remove(prefType: UserPrefType<T>) = runBlocking {
        prefs.remove(prefType)
    }
}
