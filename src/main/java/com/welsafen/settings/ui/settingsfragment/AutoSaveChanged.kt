/*
 * Mirrors the auto-save flag onto its settings row, passing it to isChecked and setting an on/off
 * subtitle.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getOnOffSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class AutoSaveChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerAutoSave.apply {
            isChecked(enabled)
            // requireContext() throws if the fragment is not attached.
            setSubtitle(getOnOffSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
    }
}
