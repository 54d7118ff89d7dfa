/*
 * Mirrors the remember-me flag onto its row, but only while remember-me is allowed.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getYesNoSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class RememberMeChanged(
    private val viewModel: SettingsViewModel,
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // When canRememberMe.value is false the update is dropped, and the row keeps its previous
        // checked state and subtitle.
        if (viewModel.canRememberMe.value) {
            binding.containerRememberMe.apply {
                isChecked(enabled)
                setSubtitle(
                    getYesNoSettingCaptionText(enabled, settingsFragment.requireContext()),
                )
            }
        }
    }
}
