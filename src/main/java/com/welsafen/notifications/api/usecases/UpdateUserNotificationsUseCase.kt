/*
 * Changes the state of notifications through UserNotificationsApi, either one notification or all
 * notifications from a given id, each returned as a cold Flow of UpdateEvent values. Both methods
 * share one lazily created api instance and run on the io dispatcher via flowOn. Each emits
 * UpdateStarted before the request, then either UpdateSucceeded or, after logging the exception,
 * UpdateFailed.
 */
package com.welsafen.notifications.api.usecases

import app.dispatch.DispatcherProvider
import app.notification.NotificationState
import com.welsafen.notifications.api.UserNotificationsApi
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateUserNotificationsUseCase(
  private val dispatcherProvider: DispatcherProvider
) {
  private val userNotificationsApi by lazy { UserNotificationsApi() }

  fun update(
    notificationId: Long,
    state: NotificationState
  ): Flow<UserNotificationsEvent.UpdateEvent> =
    flow {
      emit(UserNotificationsEvent.UpdateEvent.UpdateStarted)
      // Nothing is sent until the flow is collected, and each new collection sends the request
      // again.
      userNotificationsApi
        .updateNotification(
          notificationId = notificationId,
          state = state
        ).onSuccess {
          emit(UserNotificationsEvent.UpdateEvent.UpdateSucceeded)
        }.onFailure { exception ->
          Timber.tag("UpdateNotificationsUseCase.TAG")
            .e(exception, "Failed to update notification id = $notificationId to state = $state")
          emit(UserNotificationsEvent.UpdateEvent.UpdateFailed)
        }
    }.flowOn(dispatcherProvider.io)

  fun updateAllFrom(
    notificationId: Long,
    state: NotificationState
  ): Flow<UserNotificationsEvent.UpdateEvent> =
    flow {
      emit(UserNotificationsEvent.UpdateEvent.UpdateStarted)
      // The given id is passed as fromOldestNotificationId, so which notifications change is
      // decided by the api, not here.
      userNotificationsApi
        .updateNotifications(
          fromOldestNotificationId = notificationId,
          state = state
        ).onSuccess {
          emit(UserNotificationsEvent.UpdateEvent.UpdateSucceeded)
        }.onFailure { exception ->
          Timber.tag("UpdateNotificationsUseCase.TAG")
            .e(exception, "Failed to update all notifications from id = $notificationId to state = $state")
          emit(UserNotificationsEvent.UpdateEvent.UpdateFailed)
        }
    }.flowOn(dispatcherProvider.io)
}
