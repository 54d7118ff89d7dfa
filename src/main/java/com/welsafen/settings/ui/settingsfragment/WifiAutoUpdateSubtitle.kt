/*
 * Sets the Wi-Fi auto-update row's subtitle to the warning text for the given Int; requireContext
 * throws if the fragment is not attached.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getAutoUpdateWarningText

internal class WifiAutoUpdateSubtitle(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.containerFolderAutoUpdateWifiNetwork.subtitle = getAutoUpdateWarningText(value, fragment.requireContext())
    }
}
