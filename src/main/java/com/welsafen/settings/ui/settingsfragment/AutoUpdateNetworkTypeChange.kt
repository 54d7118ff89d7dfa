/*
 * Forwards a chosen Int to the view model, storing it under the AutoUpdateNetworkType preference
 * key.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.mobile.prefs.ApplicationPrefs

internal class AutoUpdateNetworkTypeChange(private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.updatePref(ApplicationPrefs.AutoUpdateNetworkType, value)
    }
}
