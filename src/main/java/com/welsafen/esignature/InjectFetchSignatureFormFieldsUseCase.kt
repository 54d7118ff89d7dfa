/*
 * Resolves FetchSignatureFormFieldsUseCase from Koin on each invocation rather than at
 * construction, passing the stored qualifier and parameters factory through unchanged.
 */
package com.welsafen.esignature

import com.welsafen.esignature.api.usecase.FetchSignatureFormFieldsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder

class InjectFetchSignatureFormFieldsUseCase(
    private val thisInject: KoinComponent,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchSignatureFormFieldsUseCase {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component falls back to the Koin
     * root scope.
     */
    override operator fun invoke(): FetchSignatureFormFieldsUseCase =
        (if (thisInject is KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope)
            .get(
                FetchSignatureFormFieldsUseCase::class,
                qualifier,
                parameters
            )
}
