/*
 * Binds an already inflated settings view to FragmentSettingsBinding; the bind call fails if the
 * view lacks the expected children.
 */
package com.welsafen.settings.ui.settingsfragment

import android.view.View
import welsafen.settings.binding.FragmentSettingsBinding

object SettingsBindingFactory : (View) -> FragmentSettingsBinding {
    override fun invoke(view: View): FragmentSettingsBinding = FragmentSettingsBinding.bind(view)
}
