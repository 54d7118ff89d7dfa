/*
 * Shows or hides the beta features container from a Boolean, using GONE so the hidden container
 * frees its layout space.
 */
package com.welsafen.settings.ui.settingsfragment

import android.view.View
import welsafen.settings.binding.FragmentSettingsBinding

internal class BetaFeaturesContainerVisibility(private val binding: FragmentSettingsBinding) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.containerBetaFeatures.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
