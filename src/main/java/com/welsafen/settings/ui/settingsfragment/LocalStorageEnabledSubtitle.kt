/*
 * Shows the local-storage flag on its row, using isChecked and a yes/no subtitle rather than an
 * on/off one.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getYesNoSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class LocalStorageEnabledSubtitle(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerEnableLocalStorage.apply {
            isChecked(enabled)
            setSubtitle(getYesNoSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
        // LocalStorageEnabledChanged also calls this, so the section behavior may be applied once
        // from each handler.
        settingsFragment.setLocalStorageSectionBehavior(enabled)
    }
}
