/*
 * Maps each fetch result onto the view model: a failure becomes an error screen with its error
 * type, progress shows the progress screen, and success hands the info on.
 */
package com.welsafen.esignature

import com.welsafen.esignature.api.usecase.FetchSignatureInfoUseCase
import kotlinx.coroutines.flow.FlowCollector

internal class UseCaseEventCollector<T>(
    private val viewModel: SignatureViewModel
) : FlowCollector<FetchSignatureInfoUseCase.FetchResult> {

    override suspend fun emit(value: FetchSignatureInfoUseCase.FetchResult) {
        when (value) {
            is FetchSignatureInfoUseCase.FetchResult.Failure -> viewModel.setState {
                SignatureScreen.SigningScreen.SigningErrorState(
                    value.errorType
                )
            }
            FetchSignatureInfoUseCase.FetchResult.Progress -> viewModel.setState {
                SignatureScreen.SigningScreen.SigningProgressState
            }
            is FetchSignatureInfoUseCase.FetchResult.Success -> {
                // This is stored first, so signatureInfo already holds the new value while
                // resolveAgreementData runs.
                viewModel.signatureInfo = value.info
                viewModel.resolveAgreementData(value.info)
            }
        }
    }
}
