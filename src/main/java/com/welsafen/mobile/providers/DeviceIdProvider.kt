/*
 * Supplies a per-install device id: a random UUID string is generated on first request, stored in
 * DevicePrefs, and read back unchanged on later calls.
 */
package com.welsafen.mobile.providers

import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.manager.legacy.DevicePrefsManager
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object DeviceIdProvider : KoinComponent {
    private val prefs: DevicePrefsManager by inject()

    @JvmStatic
    fun provide(): String {
        if (!prefs.isSet(DevicePrefs.UUID)) {
            prefs.set(DevicePrefs.UUID, provideUnique())
        }

        return prefs.get(DevicePrefs.UUID)
    }

    /**
     * Returns a new value on every call and does not store it.
     */
    @JvmStatic
    fun provideUnique(): String = UUID.randomUUID().toString()
}
