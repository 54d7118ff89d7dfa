/*
 * Adapts a DevicePrefs2 to the DevicePrefsManager interface by forwarding each operation to the
 * matching DevicePrefsManagerDefaults function. Each call passes this, so those functions reach
 * the stored prefs.
 */
package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.DevicePrefType
import com.welsafen.prefs.manager.DevicePrefs2

/**
 * Every call goes through DevicePrefsManagerDefaults with prefs, so only that property is
 * supplied here.
 */
class LegacyDevicePrefs(
    override val prefs: DevicePrefs2
) : DevicePrefsManager {
    override fun <T> get(prefType: DevicePrefType<T>): T = DevicePrefsManager.DevicePrefsManagerDefaults.get(this, prefType)

    override fun <T> set(prefType: DevicePrefType<T>, value: T) = DevicePrefsManager.DevicePrefsManagerDefaults.set(this, prefType, value)

    override fun <T> remove(prefType: DevicePrefType<T>) = DevicePrefsManager.DevicePrefsManagerDefaults.remove(this, prefType)

    override fun clear() = DevicePrefsManager.DevicePrefsManagerDefaults.clear(this)

    override fun <T> isSet(prefType: DevicePrefType<T>) = DevicePrefsManager.DevicePrefsManagerDefaults.isSet(this, prefType)

    /**
     * Here editAction has a receiver of T, unlike the (T) -> T lambda in the current-user variant,
     * and it is passed unchanged to the defaults.
     */
    override fun <T> edit(prefType: DevicePrefType<T>, editAction: T.() -> T) =
        DevicePrefsManager.DevicePrefsManagerDefaults.edit(this, prefType, editAction)
}
