/*
 * Turns calls from anywhere into a refresh signal for the badge controller. With replay 0, a
 * signal sent while nobody collects is lost. emit suspends until collectors take the value, so it
 * runs in a launched coroutine and the caller does not wait.
 */
package com.welsafen.notifications.badge

import app.dispatch.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class PushNotificationsBridge(dispatcherProvider: DispatcherProvider) {
    private val _refreshNotificationBadge = MutableSharedFlow<Unit>(replay = 0)
    val refreshNotificationBadge = _refreshNotificationBadge.asSharedFlow()
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    fun dispatchChangeOnNotificationBadge() = coroutineScope.launch { _refreshNotificationBadge.emit(Unit) }
}
