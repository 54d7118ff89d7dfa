/*
 * Mirrors the folder-name-suggestions flag onto its settings row, passing it to isChecked and
 * setting an on/off subtitle.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getOnOffSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class FolderNameSuggestionsChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerFolderNameSuggestions.apply {
            isChecked(enabled)
            // requireContext() throws if the fragment is detached.
            setSubtitle(getOnOffSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
    }
}
