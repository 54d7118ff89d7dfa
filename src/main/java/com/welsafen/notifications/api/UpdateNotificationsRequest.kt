/*
 * Serializable request that pairs a notification id with a new notification state.
 */
package com.welsafen.notifications.api

import app.notification.NotificationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id is serialized under the name latestNotificationId, not the Kotlin property name
 * notificationId.
 */
@Serializable
data class UpdateNotificationsRequest(
  @SerialName("latestNotificationId") val notificationId: Long,
  val state: NotificationState
)
