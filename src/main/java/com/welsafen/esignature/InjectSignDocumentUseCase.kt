/*
 * Resolves SignDocumentUseCase through Koin at invocation time with the stored qualifier and
 * parameters factory, either of which may be null.
 */
package com.welsafen.esignature

import com.welsafen.esignature.api.usecase.SignDocumentUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

class InjectSignDocumentUseCase(
    private val thisInject: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SignDocumentUseCase {
    /**
     * The scope is chosen on each call: a KoinScopeComponent's own scope, or the root scope for a
     * plain KoinComponent.
     */
    override operator fun invoke(): SignDocumentUseCase =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(
                SignDocumentUseCase::class,
                qualifier,
                parameters
            )
}
