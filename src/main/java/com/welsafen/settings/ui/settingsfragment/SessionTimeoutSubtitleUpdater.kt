/*
 * Sets the session-timeout row's subtitle to text formatted from the selected timeout index.
 */
package com.welsafen.settings.ui.settingsfragment

import com.welsafen.settings.getSessionTimeoutTextFormatter
import welsafen.settings.binding.FragmentSettingsBinding

internal class SessionTimeoutSubtitleUpdater(
    private val binding: FragmentSettingsBinding,
    private val settingsFragment: SettingsFragment,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index goes straight to the formatter, and requireContext() throws if the fragment is
        // detached.
        binding.containerSessionTimeout.setSubtitle(
            getSessionTimeoutTextFormatter(index, settingsFragment.requireContext()),
        )
    }
}
