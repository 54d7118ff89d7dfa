/*
 * Signs one agreement with the given request and exposes the call as a cold Flow that emits
 * Progress, then either Success or Failure, with the upstream running on the IO dispatcher.
 * Failures carry no cause and are only logged.
 */
package com.welsafen.esignature.api.usecase

import com.welsafen.esignature.api.SignatureApi
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import esignature.model.SignatureSignDocument
import timber.log.Timber

class SignDocumentUseCase(private val dispatcherProvider: DispatcherProvider) {
    sealed class SignResult {
        data object Progress : SignResult()
        data object Success : SignResult()
        data object Failure : SignResult()
    }

    private val signatureApi by lazy { SignatureApi() }

    /**
     * Each collection sends the sign request again, so collecting the returned flow twice signs
     * twice.
     */
    fun sign(agreementId: String, request: SignatureSignDocument): Flow<SignResult> = flow {
        emit(SignResult.Progress)
        signatureApi.signDocument(agreementId, request)
            .onSuccess {
                emit(SignResult.Success)
            }.onFailure {
                Timber.tag(TAG).e(it, "Failed to fetch signature form fields")
                emit(SignResult.Failure)
            }
    }.flowOn(dispatcherProvider.io)
}

/**
 * Being private at top level, this tag is visible only in this file.
 */
private const val TAG = "SignDocumentUseCase.TAG"
