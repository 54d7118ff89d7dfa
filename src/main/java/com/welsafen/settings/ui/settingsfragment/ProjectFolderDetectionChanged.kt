/*
 * Mirrors the project-folder-location-detection flag onto its row, passing it to isChecked and
 * setting an on/off subtitle.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getOnOffSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class ProjectFolderDetectionChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerProjectFolderLocationDetection.apply {
            isChecked(enabled)
            // requireContext() throws if the fragment is not attached.
            setSubtitle(getOnOffSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
    }
}
