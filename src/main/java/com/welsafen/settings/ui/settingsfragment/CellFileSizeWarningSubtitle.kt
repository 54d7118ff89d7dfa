/*
 * Shows the file size warning text for the given Int as the cellular row's subtitle, resolved
 * through the fragment's context, which must be attached.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getFileSizeWarningText

internal class CellFileSizeWarningSubtitle(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.containerFileSizeCellNetwork.subtitle = getFileSizeWarningText(value, fragment.requireContext())
    }
}
