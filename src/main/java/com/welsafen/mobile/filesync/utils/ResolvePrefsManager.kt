/*
 * Asks Koin for a CurrentUserPrefsManager on each invocation, with no caching in this class.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.prefs.manager.CurrentUserPrefsManager
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves the CurrentUserPrefsManager dependency.
 */
class ResolvePrefsManager(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CurrentUserPrefsManager {
    override fun invoke(): CurrentUserPrefsManager {
        // Picks the component's own scope when it is scope-aware, otherwise the global root scope,
        // so scoped definitions stay reachable.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(CurrentUserPrefsManager::class, qualifier, parameters)
    }
}
