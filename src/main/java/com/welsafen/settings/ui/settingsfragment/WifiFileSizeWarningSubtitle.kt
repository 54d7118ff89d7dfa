/*
 * Shows the file size warning text for the given Int as the Wi-Fi row's subtitle, resolved through
 * the fragment's context, which must be attached.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getFileSizeWarningText

internal class WifiFileSizeWarningSubtitle(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.containerFileSizeWifiNetwork.subtitle = getFileSizeWarningText(value, fragment.requireContext())
    }
}
