/*
 * Forwards a chosen Int to the view model, storing it under the AutoUpdateWifiSize preference key.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.mobile.prefs.ApplicationPrefs

internal class AutoUpdateWifiSizeChange(private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.updatePref(ApplicationPrefs.AutoUpdateWifiSize, value)
    }
}
