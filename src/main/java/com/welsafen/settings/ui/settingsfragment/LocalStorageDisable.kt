/*
 * Handles turning local storage off: it saves the inverse of the item's current checked state
 * under AllowLocalStorage, starts cleanup of all current filestores in the fragment's lifecycle
 * scope, and logs a disable event.
 */
package com.welsafen.settings.ui.settingsfragment

import androidx.lifecycle.lifecycleScope
import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.ui.settingview.SettingItemView

internal class LocalStorageDisable(private val fragment: SettingsFragment, private val settingItem: SettingItemView) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.updatePref(ApplicationPrefs.AllowLocalStorage, !settingItem.isChecked)
        fragment.settingsController.cleanUpAllCurrentFilestores(fragment.lifecycleScope)
        SettingsEvents.localStorageChange(false).log()
    }
}
