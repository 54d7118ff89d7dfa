/*
 * Turns each emitted allocation value into a caption for the local storage row. The fragment must
 * still be attached, because requireContext throws otherwise.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getLocalStorageAllocationCaption
import welsafen.settings.binding.FragmentSettingsBinding

class SettingsFragmentLocalStorageObserver(
    private val binding: FragmentSettingsBinding,
    private val fragment: SettingsFragment,
) : Function1<Int, Unit> {
    override fun invoke(localStorage: Int) {
        binding.containerLocalStorageAllocation.setSubtitle(
            getLocalStorageAllocationCaption(localStorage, fragment.requireContext()),
        )
    }
}
