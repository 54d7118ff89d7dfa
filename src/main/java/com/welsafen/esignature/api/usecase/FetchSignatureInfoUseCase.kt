/*
 * Turns one signature-info lookup into a cold Flow that first emits Progress, then either Success
 * with the loaded info or Failure with a coarse error category. The request and its emissions run
 * on the IO dispatcher. Failures are sorted by exception type: IOException becomes NETWORK_ERROR,
 * BadResponseException is refined by handleApiError, and anything else is OTHER. The API client is
 * built lazily on first use and reused for every later fetch on this instance.
 */
package com.welsafen.esignature.api.usecase

import com.welsafen.core.http.BadResponseException
import com.welsafen.esignature.api.SignatureApi
import app.dispatch.DispatcherProvider
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import esignature.model.SignatureInfo
import timber.log.Timber

class FetchSignatureInfoUseCase(
    private val dispatcherProvider: DispatcherProvider,
) {
    enum class ErrorType {
        NETWORK_ERROR,
        INVALID_LINK,
        INCORRECT_USER,
        OTHER,
    }

    sealed class FetchResult {
        data object Progress : FetchResult()
        data class Success(val info: SignatureInfo) : FetchResult()
        data class Failure(val errorType: ErrorType) : FetchResult()
    }

    private val signatureApi by lazy { SignatureApi() }

    /**
     * A response maps to INVALID_LINK only when it is a 400 and the first component of its first
     * form error equals LINK_ID_INVALID. For example, a 400 with no form errors yields a null code
     * and OTHER, and a 404 carrying LINK_ID_INVALID is also OTHER.
     */
    private fun handleApiError(exception: BadResponseException): ErrorType {
        val errorCode = exception.formErrors?.firstOrNull()?.first
        return if (exception.httpStatus == HttpStatusCode.BadRequest && errorCode == ERROR_CODE_INVALID_LINK) ErrorType.INVALID_LINK else ErrorType.OTHER
    }

    /**
     * The flow is cold, so every collection emits Progress again and repeats the request.
     */
    fun fetch(signatureId: String): Flow<FetchResult> = flow {
        emit(FetchResult.Progress)
        signatureApi.getInfo(signatureId)
            .onSuccess {
                emit(FetchResult.Success(it))
            }
            .onFailure {
                // The full throwable is logged before it is reduced to an ErrorType, which keeps
                // no detail of the cause.
                Timber.tag(TAG).e(it, "Failed to fetch signature info")
                emit(
                    FetchResult.Failure(
                        when (it) {
                            is IOException -> ErrorType.NETWORK_ERROR
                            is BadResponseException -> handleApiError(it)
                            else -> ErrorType.OTHER
                        },
                    ),
                )
            }
    }.flowOn(dispatcherProvider.io)

    companion object {
        private const val TAG = "FetchSignatureInfoUseCase.TAG"
        private const val ERROR_CODE_INVALID_LINK = "LINK_ID_INVALID"
    }
}
