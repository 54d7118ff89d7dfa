/*
 * Supplies argument-free navigation actions from the settings screen. The private constructor
 * leaves only the companion factories, and each one wraps a single action id in
 * ActionOnlyNavDirections.
 */
package com.welsafen.settings.ui.settingsfragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welsafen.settings.ViewIds

class SettingsFragmentDirections private constructor() {
    companion object {
        fun goToBetaFeaturesFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.go_to_betaFeaturesFragment)

        fun goToNotificationsSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.go_to_notificationsSettingsFragment)

        fun goToPasscodeLockFragment(): NavDirections =
            ActionOnlyNavDirections(ViewIds.go_to_passcodeLockFragment)
    }
}
