/*
 * Turns a filled upload-link form into a stream of result states. It emits Loading, then stops
 * early with Offline or Disabled when the network check or the user preference fails. Otherwise it
 * builds an API request and emits Error or Success. Any exception thrown inside the flow is caught
 * and turned into Error, and the work runs on the IO dispatcher.
 */
package com.welsafen.uploadlinks.usecase

import app.dispatch.DispatcherProvider
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.uploadlinkapi.UploadLinkApi
import com.welsafen.uploadlinks.ui.UploadLinksForm
import uploadlink2.Expiry
import uploadlink2.UploadLinkRequest
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UploadLinksUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val uploadLinkApi: UploadLinkApi,
    private val prefs: CurrentUserPrefsManager,
    private val networkAvailable: () -> Boolean
) {
    suspend fun create(
        uploadLinksForm: UploadLinksForm
    ): Flow<UploadLinkResult> {
        return flow {
            // Loading is always emitted first, so collectors see it even when a later check stops
            // the flow.
            emit(UploadLinkResult.Loading)
            if (!networkAvailable()) {
                emit(UploadLinkResult.Offline)
                return@flow
            }
            if (!prefs.get(UserPrefs.UploadLinksEnabled)) {
                emit(UploadLinkResult.Disabled)
                return@flow
            }

            // The second request parameter is left at its declared default.
            val request = UploadLinkRequest(
                createSubfolders = uploadLinksForm.createSeparateFolder,
                expiry = Expiry(ISO_DATE, uploadLinksForm.expiryDate.date.format(dateTimeFormatter)),
                recipientEmails = uploadLinksForm.emails,
                folderPath = uploadLinksForm.path,
                copyMe = uploadLinksForm.copyMe,
                emailMessage = uploadLinksForm.emailMessage
            )

            val result = uploadLinkApi.createUploadLink(request)
            // A failed API result ends the flow with its message, or with the fixed fallback when
            // the exception has none.
            result.exceptionOrNull()?.let { throwable ->
                return@flow emit(
                    UploadLinkResult.Error(throwable.message ?: PROCESSING_ERROR)
                )
            }

            val uploadLinkResult = result.getOrThrow()
            val uploadLink = UploadLink(
                url = uploadLinkResult.links.first().linkUrl,
                emailSend = uploadLinksForm.emails.isNotEmpty()
            )
            emit(UploadLinkResult.Success(uploadLink))
        }.catch {
            emit(UploadLinkResult.Error(it.message ?: PROCESSING_ERROR))
        }.flowOn(dispatcherProvider.io)
    }

    private companion object {
        const val PROCESSING_ERROR = "Upload link creation error"
        /**
         * Z prints the zone offset as digits such as +0200, so the formatted value needs offset
         * information; a formatting failure reaches the catch above as Error.
         */
        val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        const val ISO_DATE = "ISODate"
    }
}
