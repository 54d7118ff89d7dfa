/*
 * Shows or hides the admin access container from a Boolean, using GONE so a hidden container takes
 * no layout space.
 */
package com.welsafen.settings.ui.settingsfragment

import android.view.View
import welsafen.settings.binding.FragmentSettingsBinding

internal class AdminAccessVisibility(private val binding: FragmentSettingsBinding) :
    (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        binding.containerAdminAccess.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
