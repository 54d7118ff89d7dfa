/*
 * Stores a new cellular file size warning value under CellWarnDefault, then logs an analytics
 * event that carries the display text for that value rather than the raw number.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.analytics.events.SettingsEvents
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.settings.getFileSizeWarningText

internal class CellFileSizeWarningChange(private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.viewModel.updatePref(ApplicationPrefs.CellWarnDefault, value)
        SettingsEvents.cellFileSizeWarningChange(getFileSizeWarningText(value, fragment.requireContext())).log()
    }
}
