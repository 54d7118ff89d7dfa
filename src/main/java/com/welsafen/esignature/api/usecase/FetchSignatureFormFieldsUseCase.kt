/*
 * Loads the form fields of the agreement named by agreementId as a cold Flow: Progress first, then
 * Success with the SignatureReview or, after the error is logged, Failure. The request runs on the
 * io dispatcher through flowOn, and each collection repeats it.
 */
package com.welsafen.esignature.api.usecase

import com.welsafen.esignature.api.SignatureApi
import timber.log.Timber
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import esignature.model.SignatureReview

class FetchSignatureFormFieldsUseCase(private val dispatcherProvider: DispatcherProvider) {
    /**
     * The client is built on first collection rather than at construction, and that one client
     * then serves every later fetch of this instance.
     */
    private val signatureApi: SignatureApi by lazy { SignatureApi() }

    suspend fun fetch(agreementId: String): Flow<FetchFormFieldsResult> {
        return flow {
            emit(FetchFormFieldsResult.Progress)
            signatureApi.getFormFields(agreementId)
                .onSuccess { emit(FetchFormFieldsResult.Success(it)) }
                .onFailure {
                    Timber.tag(TAG).e(it, "Failed to fetch signature form fields")
                    emit(FetchFormFieldsResult.Failure)
                }
        }.flowOn(dispatcherProvider.io)
    }

    sealed class FetchFormFieldsResult {
        data object Progress : FetchFormFieldsResult()
        data class Success(val review: SignatureReview) : FetchFormFieldsResult()
        data object Failure : FetchFormFieldsResult()
    }

    companion object {
        private const val TAG = "FetchSignatureFormFieldsUseCase.TAG"
    }
}
