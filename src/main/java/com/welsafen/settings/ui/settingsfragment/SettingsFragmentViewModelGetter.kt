/*
 * Function object that yields SecuritySettings rather than a ViewModel. Each call performs a fresh
 * lookup in the component's scope with the stored qualifier and optional parameters, and nothing
 * is cached between calls.
 */
package com.welsafen.settings.ui.settingsfragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import settings.SecuritySettings

// Resolves SecuritySettings from the Koin scope of the given component
class SettingsFragmentViewModelGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SecuritySettings {
    override fun invoke(): SecuritySettings =
        callbacks.getKoinScope().get<SecuritySettings>(SecuritySettings::class, qualifier, parameters)
}
