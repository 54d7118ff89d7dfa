/*
 * Fetches LegacyUploadAnalytics from Koin each time it is invoked, storing nothing between calls.
 */
package com.welsafen.mobile.filesync.utils

import com.welsafen.upload.legacy.LegacyUploadAnalytics
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition

/**
 * Lazily resolves LegacyUploadAnalytics.
 */
class ResolveLegacyUploader(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LegacyUploadAnalytics {
    override fun invoke(): LegacyUploadAnalytics {
        // Components implementing KoinScopeComponent resolve from their own scope; all others use
        // the root scope of their Koin instance.
        val scope = if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
        return scope.get(LegacyUploadAnalytics::class, qualifier, parameters)
    }
}
