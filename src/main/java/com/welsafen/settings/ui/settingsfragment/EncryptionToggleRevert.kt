/*
 * Sets the encryption toggle to the opposite of the captured checked value, putting it back where
 * it was before the attempted change.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding

internal class EncryptionToggleRevert(private val binding: FragmentSettingsBinding, private val checked: Boolean) :
    () -> Unit {
    override fun invoke() {
        binding.containerLocalStorageEncryption.isChecked(!checked)
    }
}
