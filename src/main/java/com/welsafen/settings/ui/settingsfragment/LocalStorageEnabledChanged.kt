/*
 * Applies the local-storage flag to the enable-local-storage row's switch and clickability.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding

internal class LocalStorageEnabledChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerEnableLocalStorage.apply {
            setSwitchEnabled(enabled)
            isClickable = enabled
        }
        // The row is updated first, and then the fragment adjusts the dependent section for the
        // same flag.
        settingsFragment.setLocalStorageSectionBehavior(enabled)
    }
}
