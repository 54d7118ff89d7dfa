/*
 * Switches between the progress view and the settings container so that only one is visible. True
 * shows progress and hides the settings, and false does the reverse.
 */
package com.welsafen.settings.ui.settingsfragment

import android.view.View
import welsafen.settings.binding.FragmentSettingsBinding

class SettingsFragmentProgressObserver(
    private val binding: FragmentSettingsBinding,
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        binding.progressView.visibility = if (show) View.VISIBLE else View.GONE
        binding.containerSettings.visibility = if (show) View.GONE else View.VISIBLE
    }
}
