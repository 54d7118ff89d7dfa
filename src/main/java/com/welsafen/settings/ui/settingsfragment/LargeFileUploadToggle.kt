/*
 * Syncs the large file upload row to a Boolean, setting its checked state and its on or off
 * caption in one step so the two always match.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getOnOffSettingCaptionText

internal class LargeFileUploadToggle(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        with(binding.containerLargeFileUpload) {
            isChecked(enabled)
            subtitle = getOnOffSettingCaptionText(enabled, fragment.requireContext())
        }
    }
}
