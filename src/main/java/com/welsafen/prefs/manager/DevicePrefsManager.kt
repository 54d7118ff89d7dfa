/*
 * Ties every DevicePrefs2 call to the storage named "device" on the injected holder.
 */
package com.welsafen.prefs.manager

class DevicePrefsManager(
    override val dataStoreHolder: DataStoreHolder
) : DevicePrefs2 {
    override val storageName: String = "device"
}
