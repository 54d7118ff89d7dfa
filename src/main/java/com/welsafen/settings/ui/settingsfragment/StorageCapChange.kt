/*
 * Stores a new local storage cap under StorageCap, then logs an analytics event with the
 * allocation caption for that value instead of the raw Int.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.getLocalStorageAllocationCaption

internal class StorageCapChange(private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.updatePref(ApplicationPrefs.StorageCap, value)
        SettingsEvents.localStorageAllocationChange(getLocalStorageAllocationCaption(value, fragment.requireContext())).log()
    }
}
