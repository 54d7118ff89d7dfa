/*
 * Mirrors the add-location-information setting onto its settings row: the flag is passed to
 * isChecked and turned into an on/off subtitle.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getOnOffSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class AddLocationInformationChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerAddLocationInformation.apply {
            isChecked(enabled)
            // requireContext() throws if the fragment is detached, so this must only run while the
            // fragment is attached.
            setSubtitle(getOnOffSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
    }
}
