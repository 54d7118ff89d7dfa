package com.welsafen.notifications.paging.adapter

import app.notification.NotificationState

/**
 * Searches only the loaded items and matches on notification id. Returns null if the id is not
 * loaded.
 */
fun NotificationsAdapter.findItem(id: Long): NotificationDecorator? =
    items().find { it.notification.id == id }

internal fun updateState(decorator: NotificationDecorator, state: NotificationState) {
    decorator.uiState = decorator.uiState.copy(unreadIndicator = state != NotificationState.READ)
    decorator.notification.common.state = state
}
