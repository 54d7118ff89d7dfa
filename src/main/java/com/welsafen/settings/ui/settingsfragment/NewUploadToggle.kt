/*
 * Applies a new upload toggle: it updates the row's checked state and caption, asks the view model
 * to manage new upload, then mirrors the value into largeFileUploadEnabled.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getOnOffSettingCaptionText

internal class NewUploadToggle(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingsFragment,
    private val settingsModel: SettingsViewModel
) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        with(binding.containerNewUpload) {
            isChecked(enabled)
            subtitle = getOnOffSettingCaptionText(enabled, fragment.requireContext())
        }
        fragment.viewModel.manageNewUpload()
        // postValue hands the value to the main thread later, so observers see it after this call
        // returns.
        settingsModel.largeFileUploadEnabled.postValue(enabled)
    }
}
