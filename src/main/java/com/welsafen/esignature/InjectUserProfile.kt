/*
 * Obtains UserManager from Koin whenever invoked, with the given qualifier and parameters factory.
 */
package com.welsafen.esignature

import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

class InjectUserProfile(
    private val thisInject: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserManager {
    /**
     * A KoinScopeComponent supplies its own scope; any other component resolves from the root
     * scope of its Koin instance.
     */
    override operator fun invoke(): UserManager =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(
                UserManager::class,
                qualifier,
                parameters
            )
}
