package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.UserPrefType
import com.welsafen.prefs.manager.UserPrefsStore
import com.welsafen.user.User2
import kotlinx.coroutines.runBlocking

/**
 * Blocking access to the suspending [UserPrefsStore] for callers that cannot use coroutines.
 */
interface LegacyUserPrefsManager2 {

    /**
     * Called again on every operation below.
     */
    val prefs: UserPrefsStore

    /**
     * Each default method blocks the calling thread until the suspending store call returns.
     */
    fun <T> set(user: User2, prefType: UserPrefType<T>, value: T): Unit = runBlocking {
        prefs.set(user, prefType, value)
    }

    fun <T> get(user: User2, prefType: UserPrefType<T>): T = runBlocking {
        prefs.get(user, prefType)
    }

    fun <T> remove(user: User2, prefType: UserPrefType<T>): Unit = runBlocking {
        prefs.remove(user, prefType)
    }

    /**
     * Declared so Java callers can catch the InterruptedException that runBlocking throws if the
     * waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun <T> edit(
            user: User2, prefType: UserPrefType<T>, editAction: (T) -> T): Unit = runBlocking {
        prefs.edit(user, prefType, editAction)
    }

    fun <T> isSet(user: User2, prefType: UserPrefType<T>): Boolean = runBlocking {
        prefs.isSet(user, prefType)
    }

    @Throws(InterruptedException::class)
    fun clear(user: User2): Unit = runBlocking {
        prefs.clear(user)
    }
}
