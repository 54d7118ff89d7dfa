/*
 * Fetches a page of the user's notifications through UserNotificationsApi, either as a one-shot
 * suspend call or as a Flow of FetchEvent values. Both paths share one lazily created api instance
 * and run the request on the io dispatcher. The suspend form turns failure into null, while the
 * flow form logs the exception and emits FetchFailed.
 */
package com.welsafen.notifications.api.usecases

import app.dispatch.DispatcherProvider
import com.welsafen.notifications.api.UserNotificationsApi
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import notifications.api.models.UserNotifications

class FetchUserNotificationsUseCase(
  private val dispatcherProvider: DispatcherProvider
) {
  /**
   * Created on first use, then reused by both fetch and fetchFlow for the life of this use case.
   */
  private val userNotificationsApi by lazy { UserNotificationsApi() }

  suspend fun fetch(
    limit: Int,
    oldestNotificationId: Long? = null
  ): UserNotifications? =
    withContext(dispatcherProvider.io) {
      // Any failure becomes null and the exception is dropped without logging, unlike fetchFlow.
      userNotificationsApi
        .getNotifications(
          limit = limit,
          oldestNotificationId = oldestNotificationId
        ).fold(
          onSuccess = { userNotifications -> userNotifications },
          onFailure = { null }
        )
    }

  fun fetchFlow(
    limit: Int,
    oldestNotificationId: Long? = null
  ): Flow<UserNotificationsEvent> =
    flow {
      // Loading is emitted before the request, so collectors see it first; then exactly one
      // success or failure event follows.
      emit(UserNotificationsEvent.FetchEvent.FetchLoading)

      userNotificationsApi
        .getNotifications(
          limit = limit,
          oldestNotificationId = oldestNotificationId
        ).onSuccess { userNotifications ->
          emit(UserNotificationsEvent.FetchEvent.FetchSucceeded(userNotifications))
        }.onFailure { exception ->
          Timber.tag("FetchNotificationsUseCase.TAG").e(exception, "Failed to fetch notifications")
          emit(UserNotificationsEvent.FetchEvent.FetchFailed)
        }
    }.flowOn(dispatcherProvider.io)
}
