/*
 * Resolves an UploadIntegration through Koin whenever invoked, holding no reference between calls.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.upload.UploadIntegration
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves the UploadIntegration dependency.
 */
class ResolveUploadManager(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UploadIntegration {
    override fun invoke(): UploadIntegration {
        // Scope-aware components resolve from their own scope; plain components fall back to the
        // Koin root scope.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(UploadIntegration::class, qualifier, parameters)
    }
}
