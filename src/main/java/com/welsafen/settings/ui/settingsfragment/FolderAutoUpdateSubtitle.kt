/*
 * Applies a network preference value to the folder auto-update rows: it sets the matching subtitle
 * text, and WIFI_ONLY.value makes the cellular row unclickable while any other value makes it
 * clickable.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding
import com.welsafen.settings.getFolderAutoUpdateText
import app.settings2.NetworkPreference

internal class FolderAutoUpdateSubtitle(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    (Int) -> Unit {
    override fun invoke(value: Int) {
        binding.containerFolderAutoUpdate.subtitle = getFolderAutoUpdateText(value, fragment.requireContext())
        // The cellular setting is only clickable when updates aren't limited to Wi-Fi
        binding.containerFolderAutoUpdateCellNetwork.isClickable = value != NetworkPreference.WIFI_ONLY.value
    }
}
