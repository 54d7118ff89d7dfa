/*
 * Changes notification state through an API client that Koin supplies for an optional user, either
 * for a single notification or for all notifications from a given id. Each operation is a cold
 * flow that emits loading, then success or failure. On failure it logs the error with the id and
 * state, and the work runs on the IO dispatcher.
 */
package com.welsafen.sng.notifications.api.usecases

import com.welsafen.sng.notifications.api.SecureAndGovernNotificationsApi
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.UpdateResult
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.UpdateResult.UpdateFailure
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.UpdateResult.UpdateLoading
import com.welsafen.sng.notifications.api.usecases.SecureAndGovernNotificationsResult.UpdateResult.UpdateSuccess
import com.welsafen.user.User
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.notification.NotificationState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class UpdateSecureAndGovernNotificationsUseCase constructor(
    private val dispatcherProvider: DispatcherProvider,
    user: User? = null,
) : KoinComponent {

    /**
     * The client is resolved from Koin on first use, with user passed as the injection parameter,
     * and a null user is passed through unchanged.
     */
    private val notificationsApi: SecureAndGovernNotificationsApi by inject {
        parametersOf(user)
    }

    /**
     * Each collection sends a fresh request, and the loading state is emitted before the call so
     * collectors can show progress.
     */
    fun update(
        notificationId: Long,
        state: NotificationState
    ): Flow<UpdateResult> =
        flow {
            emit(UpdateLoading)

            val result =
                notificationsApi.updateNotification(notificationId, state)

            result.onSuccess {
                emit(UpdateSuccess)
            }.onFailure {
                Timber.tag(TAG).e(
                    it, "Failed to update notification id = $notificationId to state = $state"
                )
                emit(UpdateFailure)
            }
        }.flowOn(dispatcherProvider.io)

    /**
     * This has the same states as update but calls updateNotifications, which the log message
     * describes as applying the state to all notifications from notificationId.
     */
    fun updateAllFrom(
        notificationId: Long,
        state: NotificationState
    ): Flow<UpdateResult> =
        flow {
            emit(UpdateLoading)

            val result =
                notificationsApi.updateNotifications(notificationId, state)

            result.onSuccess {
                emit(UpdateSuccess)
            }.onFailure {
                Timber.tag(TAG).e(
                    it, "Failed to update all notifications from id = $notificationId to state = $state"
                )
                emit(UpdateFailure)
            }
        }.flowOn(dispatcherProvider.io)

    companion object {
        private const val TAG = "UpdateSGNotificationsUseCase.TAG"
    }

}
