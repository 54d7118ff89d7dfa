/*
 * Handles the encryption toggle by persisting only a true value and then locking or unlocking the
 * encryption row.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.mobile.prefs.ApplicationPrefs
import welsafen.settings.binding.FragmentSettingsBinding

internal class LocalStorageEncryptionChanged(
    private val viewModel: SettingsViewModel,
    private val binding: FragmentSettingsBinding,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // A false value writes nothing, so the stored preference keeps its previous value.
            viewModel.updatePref(ApplicationPrefs.LocalFilesEncrypt, true)
        }
        binding.containerLocalStorageEncryption.apply {
            // The row is inverted: when encryption is true, its switch is disabled and it cannot
            // be clicked.
            setSwitchEnabled(!enabled)
            isClickable = !enabled
        }
    }
}
