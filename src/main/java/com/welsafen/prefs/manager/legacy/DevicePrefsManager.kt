/*
 * Declares a blocking preferences manager for typed device preferences, plus a defaults object
 * that implementations can call from their own methods. Each helper takes the manager, reads its
 * prefs store and runs one store call inside runBlocking, which blocks the calling thread until
 * the call completes and returns its result.
 */
package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.DevicePrefType
import com.welsafen.prefs.manager.DevicePrefs2
import kotlinx.coroutines.runBlocking

/**
 * A basic definition of prefs manager.
 */
interface DevicePrefsManager {

    /**
     * Every helper in DevicePrefsManagerDefaults goes through this store, so implementations
     * supply it.
     */
    val prefs: DevicePrefs2

    fun <T> get(prefType: DevicePrefType<T>): T

    fun <T> set(prefType: DevicePrefType<T>, value: T)

    fun <T> remove(prefType: DevicePrefType<T>)

    fun clear()

    fun <T> isSet(prefType: DevicePrefType<T>): Boolean

    /**
     * The action runs with the current value as its receiver and returns the replacement value.
     */
    fun <T> edit(prefType: DevicePrefType<T>, editAction: T.() -> T)

    object DevicePrefsManagerDefaults {
        // The calling thread waits here until the store call finishes.
        fun <T> get(manager: DevicePrefsManager, prefType: DevicePrefType<T>): T = runBlocking {
            manager.prefs.get(prefType)
        }

        fun <T> set(manager: DevicePrefsManager, prefType: DevicePrefType<T>, value: T) = runBlocking {
            manager.prefs.set(prefType, value)
        }

        fun <T> remove(manager: DevicePrefsManager, prefType: DevicePrefType<T>) = runBlocking {
            manager.prefs.remove(prefType)
        }

        fun clear(manager: DevicePrefsManager) = runBlocking {
            manager.prefs.clear()
        }

        fun <T> isSet(manager: DevicePrefsManager, prefType: DevicePrefType<T>) = runBlocking {
            manager.prefs.isSet(prefType)
        }

        fun <T> edit(manager: DevicePrefsManager, prefType: DevicePrefType<T>, editAction: T.() -> T) = runBlocking {
            manager.prefs.edit(prefType, editAction)
        }
    }
}
