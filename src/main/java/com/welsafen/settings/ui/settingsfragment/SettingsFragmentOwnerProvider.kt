/*
 * Returns, on every call, the same fragment that was passed to its constructor.
 */
package com.welsafen.settings.ui.settingsfragment

import androidx.fragment.app.Fragment

class SettingsFragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
