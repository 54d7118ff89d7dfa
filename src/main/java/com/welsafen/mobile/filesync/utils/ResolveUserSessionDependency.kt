/*
 * Retrieves a UserSessionStore from Koin every time it runs and caches nothing.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.user.UserSessionStore
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves the UserSessionStore dependency.
 */
class ResolveUserSessionDependency(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserSessionStore {
    override fun invoke(): UserSessionStore {
        // Uses the component's own scope if it is scope-aware, otherwise the root scope, so scoped
        // definitions can still be found.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(UserSessionStore::class, qualifier, parameters)
    }
}
