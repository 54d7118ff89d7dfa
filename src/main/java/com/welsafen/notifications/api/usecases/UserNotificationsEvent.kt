/*
 * Defines the events the fetch and update use cases emit, grouped under FetchEvent and
 * UpdateEvent; only FetchSucceeded carries data, and the rest are singletons.
 */
package com.welsafen.notifications.api.usecases

import notifications.api.models.UserNotifications

sealed class UserNotificationsEvent {
  sealed class FetchEvent : UserNotificationsEvent() {
    object FetchLoading : FetchEvent()
    class FetchSucceeded(val userNotifications: UserNotifications) : FetchEvent()
    object FetchFailed : FetchEvent()
  }

  sealed class UpdateEvent : UserNotificationsEvent() {
    object UpdateStarted : UpdateEvent()
    object UpdateSucceeded : UpdateEvent()
    object UpdateFailed : UpdateEvent()
  }
}
