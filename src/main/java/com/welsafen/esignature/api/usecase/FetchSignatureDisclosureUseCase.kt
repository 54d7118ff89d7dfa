/*
 * Turns one consent request on SignatureApi into a cold Flow that emits Progress first, then
 * either Success carrying the consent or, after the error is logged, Failure. flowOn moves the
 * request onto the io dispatcher while collectors keep their own context. Nothing runs until the
 * flow is collected, and each collection repeats the request.
 */
package com.welsafen.esignature.api.usecase

import com.welsafen.esignature.api.SignatureApi
import timber.log.Timber
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import esignature.model.SignatureConsent

class FetchSignatureDisclosureUseCase(private val dispatcherProvider: DispatcherProvider) {
    private val signatureApi: SignatureApi by lazy { SignatureApi() }

    suspend fun fetch(): Flow<FetchDisclosureResult> {
        return flow {
            emit(FetchDisclosureResult.Progress)
            signatureApi.getConsent()
                .onSuccess { emit(FetchDisclosureResult.Success(it)) }
                .onFailure {
                    Timber.tag(TAG).e(it, "Failed to fetch disclosure")
                    // Failure carries no cause, so the throwable reaches only the log.
                    emit(FetchDisclosureResult.Failure)
                }
        }.flowOn(dispatcherProvider.io)
    }

    sealed class FetchDisclosureResult {
        data object Progress : FetchDisclosureResult()
        data class Success(val consent: SignatureConsent) : FetchDisclosureResult()
        data object Failure : FetchDisclosureResult()
    }

    companion object {
        private const val TAG = "FetchSignatureDisclosureUseCase.TAG"
    }
}
