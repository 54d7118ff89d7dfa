/*
 * Enables the passcode-lock switch only when the incoming flag is false.
 */
package com.welsafen.settings.ui.settingsfragment

import welsafen.settings.binding.FragmentSettingsBinding

internal class PasscodeLockEnabler(
    private val binding: FragmentSettingsBinding,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // This is inverted: true disables the switch.
        binding.containerPasscodeLock.setSwitchEnabled(!enabled)
    }
}
