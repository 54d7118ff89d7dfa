/*
 * Looks up the FileDownloadManager through Koin each time it is called, using the stored qualifier
 * and parameters factory.
 */
package com.welsafen.esignature

import com.welsafen.commons.integrations.FileDownloadManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

class InjectIntegrations(
    private val thisInject: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FileDownloadManager {
    /**
     * Scope components resolve from their own scope, so scoped definitions are visible; other
     * components use the root scope.
     */
    override operator fun invoke(): FileDownloadManager =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(
                FileDownloadManager::class,
                qualifier,
                parameters
            )
}
