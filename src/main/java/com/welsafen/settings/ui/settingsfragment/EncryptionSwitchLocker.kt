/*
 * Locks the local-storage-encryption row when encryption is off, disabling its switch and making
 * it unclickable.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding

internal class EncryptionSwitchLocker(
    private val binding: FragmentSettingsBinding,
) : (Boolean) -> Unit {
    override fun invoke(encrypt: Boolean) {
        // A true value changes nothing here, so this never re-enables the row.
        if (!encrypt) {
            binding.containerLocalStorageEncryption.apply {
                setSwitchEnabled(false)
                isClickable = false
            }
        }
    }
}
