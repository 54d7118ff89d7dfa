/*
 * Confirms a signature agreement as a cold flow that emits Progress, then either Success or
 * Failure, with the work running on the IO dispatcher.
 */
package com.welsafen.esignature.api.usecase

import com.welsafen.esignature.api.SignatureApi
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.esignature.request.SignatureAgreementConfirmRequest
import timber.log.Timber

class ConfirmSignatureAgreementUseCase(
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Built on the first confirm call and then reused by this instance.
     */
    private val signatureApi by lazy(SignatureApiProvider)

    private object SignatureApiProvider : () -> SignatureApi {
        override operator fun invoke() = SignatureApi()
    }

    sealed class ConfirmResult {
        data object Success : ConfirmResult()
        data object Progress : ConfirmResult()
        data object Failure : ConfirmResult()
    }

    suspend fun confirm(signatureId: String): Flow<ConfirmResult> = flow {
        emit(ConfirmResult.Progress)
        // Because onSuccess and onFailure are inline, the suspending emit can be called inside
        // them; a failure is logged and never rethrown.
        signatureApi.confirmConsent(
            signatureId,
            SignatureAgreementConfirmRequest(),
        ).onSuccess {
            emit(ConfirmResult.Success)
        }.onFailure { throwable ->
            Timber.tag("ConfirmSignatureAgreementUseCase.TAG").e(throwable, "Failed to fetch consent")
            emit(ConfirmResult.Failure)
        }
    }.flowOn(dispatcherProvider.io)
}
