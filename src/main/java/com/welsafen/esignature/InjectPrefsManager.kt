/*
 * Fetches CurrentUserPrefsManager from Koin on every call, deferring resolution until use and
 * forwarding the optional qualifier and parameters.
 */
package com.welsafen.esignature

import com.welsafen.prefs.manager.CurrentUserPrefsManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

class InjectPrefsManager(
    private val thisInject: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CurrentUserPrefsManager {
    /**
     * Resolution uses the component's own scope when it is a KoinScopeComponent, and the root
     * scope otherwise.
     */
    override operator fun invoke(): CurrentUserPrefsManager =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(
                CurrentUserPrefsManager::class,
                qualifier,
                parameters
            )
}
