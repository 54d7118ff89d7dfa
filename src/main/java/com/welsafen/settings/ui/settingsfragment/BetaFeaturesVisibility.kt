/*
 * Shows or hides the beta features label together with the new upload container, so for any
 * Boolean both views end up with the same visibility.
 */
package com.welsafen.settings.ui.settingsfragment

import android.view.View
import welsafen.settings.binding.FragmentSettingsBinding

internal class BetaFeaturesVisibility(private val binding: FragmentSettingsBinding) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.textBetaFeatures.visibility = if (visible) View.VISIBLE else View.GONE
        binding.containerNewUpload.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
