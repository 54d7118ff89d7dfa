/*
 * Obtains a UserManager from Koin on each call, without keeping it.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.user.UserManager
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves the UserManager dependency.
 */
class ResolveUserComponent(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserManager {
    override fun invoke(): UserManager {
        // A KoinScopeComponent supplies its own scope; any other component resolves from the root
        // scope of its Koin instance.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(UserManager::class, qualifier, parameters)
    }
}
