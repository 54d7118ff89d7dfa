/*
 * Wraps a dependency lookup in a function object so it can be deferred until first needed, using
 * the stored qualifier and the optional parameters.
 */
package com.welsafen.settings.ui.settingsfragment

import android.content.ComponentCallbacks
import com.welsafen.commons.BuildInfo
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves BuildInfo from the Koin scope of the given component
class SettingsFragmentKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BuildInfo {
    /**
     * The scope is fetched again on every call rather than captured at construction.
     */
    override fun invoke(): BuildInfo =
        callbacks.getKoinScope().get<BuildInfo>(BuildInfo::class, qualifier, parameters)
}
