/*
 * Forwards a chosen Int to the view model, storing it under the AutoUpdateCellSize preference key.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.mobile.prefs.ApplicationPrefs

internal class AutoUpdateCellSizeChange(private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.updatePref(ApplicationPrefs.AutoUpdateCellSize, value)
    }
}
