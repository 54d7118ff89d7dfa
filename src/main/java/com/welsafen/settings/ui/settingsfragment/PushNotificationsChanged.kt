/*
 * Mirrors the push-notifications flag onto its row, then tells the settings controller that the
 * setting changed.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getOnOffSettingCaptionText
import welsafen.settings.binding.FragmentSettingsBinding

internal class PushNotificationsChanged(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.containerPushNotifications.apply {
            isChecked(enabled)
            setSubtitle(getOnOffSettingCaptionText(enabled, settingsFragment.requireContext()))
        }
        // The controller is called only after the row update, with the fragment's context, on
        // every invocation, whether the flag is true or false.
        settingsFragment.settingsController.onNotificationSettingChanged(settingsFragment.requireContext())
    }
}
