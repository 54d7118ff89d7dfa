/*
 * Registers five signature use cases in a Koin module, each as a factory, so every injection
 * builds a new instance; each constructor takes one dependency resolved through Koin's get().
 */
package com.welsafen.esignature.api

import com.welsafen.esignature.api.usecase.ConfirmSignatureAgreementUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureDisclosureUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureFormFieldsUseCase
import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase
import com.welsafen.esignature.api.usecase.SignDocumentUseCase
import org.koin.core.module.Module

    /**
     * Implementing the function type lets this object be passed directly as a module declaration
     * block.
     */
    internal object ApiModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.factory { FetchSignatureDisclosureUseCase(get()) }

            module.factory { FetchSignatureInfoUseCase(get()) }

            module.factory { ConfirmSignatureAgreementUseCase(get()) }

            module.factory { FetchSignatureFormFieldsUseCase(get()) }
            module.factory { SignDocumentUseCase(get()) }
        }

    }
