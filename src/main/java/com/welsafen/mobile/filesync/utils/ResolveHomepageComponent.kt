/*
 * Looks up a SmartUploadFilesBridge in Koin on every call and keeps no instance itself.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.mobile.homepage.SmartUploadFilesBridge
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves the SmartUploadFilesBridge dependency.
 */
class ResolveHomepageComponent(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SmartUploadFilesBridge {
    override fun invoke(): SmartUploadFilesBridge {
        // A scope-aware component uses its own scope, so scoped definitions resolve there; any
        // other component falls back to the root scope.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(SmartUploadFilesBridge::class, qualifier, parameters)
    }
}
