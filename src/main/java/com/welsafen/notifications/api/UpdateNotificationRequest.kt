/*
 * Serializable request body that carries only a new notification state.
 */
package com.welsafen.notifications.api

import app.notification.NotificationState
import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationRequest(
  val state: NotificationState
)
