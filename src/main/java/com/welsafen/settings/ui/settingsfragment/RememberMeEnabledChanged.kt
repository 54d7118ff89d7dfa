/*
 * Applies whether remember-me is available: the flag sets clickability and the switch, and also
 * decides the shown state.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getYesNoSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class RememberMeEnabledChanged(
    private val binding: FragmentSettingsBinding,
    private val viewModel: SettingsViewModel,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerRememberMe.apply {
            isClickable = enabled
            setSwitchEnabled(enabled)
            // The shown state is enabled AND the stored rememberMe value. For example, enabled
            // true with rememberMe false gives unchecked and a "no" caption, and enabled false
            // always gives unchecked.
            isChecked(enabled && viewModel.rememberMe.value)
            setSubtitle(
                getYesNoSettingCaptionText(
                    enabled && viewModel.rememberMe.value,
                    settingsFragment.requireContext(),
                ),
            )
        }
    }
}
