/*
 * Pairs a notification with a mutable UI state, and both take part in data class equality.
 */
package com.welsafen.notifications.paging.adapter

import com.welsafen.uicomponents.views.CollapsableNotification
import app.notifications4.Notification2

data class NotificationDecorator(
    val notification: Notification2,
    var uiState: CollapsableNotification.UiState = CollapsableNotification.UiState(),
)
