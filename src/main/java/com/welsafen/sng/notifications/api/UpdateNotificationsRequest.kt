package com.welsafen.sng.notifications.api

import app.notification.NotificationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with state under the key newStatus; notificationId and singleUpdate keep their
 * property names as keys.
 */
@Serializable
internal data class UpdateNotificationsRequest(
    /**
     * ID of the notification to be updated.
     */
    val notificationId : Long,

    /**
     * The new state to be set for the specified notification.
     */
    @SerialName("newStatus")
    val state : NotificationState,

    /**
     * True if only a single notification status has to be updated.
     */
    val singleUpdate : Boolean,
)
