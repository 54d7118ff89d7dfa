package com.welsafen.prefs.manager.legacy

import com.welsafen.prefs.core.DevicePrefType
import com.welsafen.prefs.manager.DevicePrefs2

/**
 * Every call delegates to prefs, so an implementer only needs to supply that property.
 */
interface DevicePrefsManager : PrefsManager<DevicePrefType<Any>> {

    val prefs: DevicePrefs2

    @Throws(PrefTypeMismatchException::class)
    override fun <T> get(prefType: DevicePrefType<T>): T = prefs.get(prefType) ?: prefType.defaultValue

    override fun <T> set(prefType: DevicePrefType<T>, value: T?) = prefs.set(prefType, value)

    override fun clear() = prefs.clear()

    override fun <T> isSet(prefType: DevicePrefType<T>) = prefs.isSet(prefType)

    override fun <T> edit(prefType: DevicePrefType<T>, editAction: DevicePrefType<T>.(T?) -> T?) =
        prefs.edit(prefType, editAction)

    override fun <T> remove(prefType: DevicePrefType<T>) = prefs.remove(prefType)

}

class LegacyDevicePrefs(
    override val prefs: DevicePrefs2
) : DevicePrefsManager
