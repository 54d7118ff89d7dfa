/*
 * Loads a page of notifications on the IO dispatcher in one of two ways: as a one-shot suspend
 * call that gives null on failure, or as a cold flow that reports loading and then success or
 * failure. Both paths share one lazily created API client.
 */
package com.welsafen.sng.notifications.api.usecases

import com.welsafen.sng.notifications.api.SecureAndGovernNotificationsApi
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.FetchResult
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.FetchResult.FetchFailure
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.FetchResult.FetchLoading
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.FetchResult.FetchSuccess
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.notifications.SecureAndGovernNotifications
import timber.log.Timber
import app.core.ClientInfoHolder

class FetchSecureAndGovernNotificationsUseCase constructor(
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * The client is built on first use, so ClientInfoHolder.clientInfo is read at that point
     * rather than at construction, and later calls reuse the same client.
     */
    private val notificationsApi by lazy { SecureAndGovernNotificationsApi(ClientInfoHolder.clientInfo) }

    suspend fun fetch(limit: Int, page: Int): SecureAndGovernNotifications? {
        return withContext(dispatcherProvider.io) {
            // A failed result becomes null and is not logged; use fetchFlow when the error must be
            // reported.
            notificationsApi.getNotifications(limit, page).getOrNull()
        }
    }

    /**
     * Each collection sends a new request, and flowOn runs the request and emissions on the IO
     * dispatcher.
     */
    fun fetchFlow(limit: Int, page: Int): Flow<FetchResult> =
        flow {
            emit(FetchLoading)

            val result = notificationsApi.getNotifications(limit, page)

            result.onSuccess {
                emit(FetchSuccess(it))
            }.onFailure {
                Timber.tag(TAG).e(it, "Failed to fetch notifications")
                emit(FetchFailure)
            }
        }.flowOn(dispatcherProvider.io)

    companion object {
        private const val TAG = "FetchSGNotificationsUseCase.TAG"
    }

}
