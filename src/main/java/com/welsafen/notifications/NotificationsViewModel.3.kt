/*
 * Exposes paged notifications as display decorators, follows the most recent push notification,
 * and keeps a layout state for the notifications screen that is derived from the paging refresh
 * state. Paged items come from getNotificationsUseCase and are mapped through the
 * NotificationItems bridge. onLoadStateChanged rebuilds _layoutState from the refresh LoadState
 * and from whether that bridge is empty. observeRecentNotification must be called before any
 * recent notification is tracked, and its collector runs in viewModelScope until the view model is
 * cleared. The two network helpers only emit one-off message effects.
 */
package com.welsafen.notifications

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import com.welsafen.notifications.paging.NotificationItems
import com.welsafen.notifications.paging.adapter.NotificationDecorator
import com.welsafen.notifications.usecase.RecentNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import notification.NotificationState

class NotificationsViewModel(
    val pushNotificationsBridge: PushNotificationsBridge,
    private val getRecentPushNotificationUseCase: GetRecentNotificationUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    val context: Context
) : AbstractViewModel<NotificationAction>() {

    /**
     * Holds the last recent notification after it is marked UNREAD_SEEN, and stays null until the
     * first emission arrives.
     */
    private val recentNotification = MutableStateFlow<RecentNotification?>(null)

    /**
     * Starts as loading so the screen shows progress before the first load-state callback arrives.
     */
    private val _layoutState = MutableStateFlow<NotificationsLayoutState>(
        NotificationsLayoutState.Data(isLoading = true, isEmpty = false, isError = false, hasItems = false)
    )
    val layoutState: StateFlow<NotificationsLayoutState> = _layoutState.asStateFlow()

    /**
     * bridge.items() is read again for every mapped notification, so each decorator sees the items
     * the bridge holds at the moment it is mapped.
     */
    fun notificationsWithLoadStates(bridge: NotificationItems): Flow<PagingData<NotificationDecorator>> =
        getNotificationsUseCase().map { pagingData ->
            pagingData.map { notification ->
                notification.toNotificationDecorator(context, bridge.items())
            }
        }

    fun observeRecentNotification() {
        // Each call launches another collector, so calling this twice doubles the updates and the
        // badge dispatches.
        viewModelScope.launch {
            getRecentPushNotificationUseCase()
                .distinctUntilChanged { old, new -> old == new }
                .collect { notification -> updateRecentNotification(notification) }
        }
    }

    private fun updateRecentNotification(notification: RecentNotification) {
        // A freshly received notification is shown as unread but already seen
        notification.userNotification?.common?.state = NotificationState.UNREAD_SEEN
        // Both parts are changed in place, and a part that is null is skipped by the safe calls.
        notification.secureAndGovernNotification?.common?.state = NotificationState.UNREAD_SEEN
        recentNotification.value = notification
        // The badge change is dispatched only after the new notification has been stored.
        pushNotificationsBridge.dispatchChangeOnNotificationBadge()
    }

    fun onLoadStateChanged(refreshState: LoadState, bridge: NotificationItems) {
        setLayoutState {
            // The cast holds because every state assigned in this class is Data.
            if (refreshState is LoadState.Loading) {
                // Keep the current flags while a refresh is running
                (_layoutState.value as NotificationsLayoutState.Data).copy(isLoading = true)
            } else {
                // For example, NotLoading with an empty bridge gives isEmpty=true and
                // hasItems=false, while an Error with items still loaded gives isError=false and
                // hasItems=true, so the old list stays visible.
                NotificationsLayoutState.Data(
                    isLoading = false,
                    isEmpty = refreshState is LoadState.NotLoading && bridge.isEmpty(),
                    isError = refreshState is LoadState.Error && bridge.isEmpty(),
                    hasItems = !bridge.isEmpty()
                )
            }
        }
    }

    fun onNetworkRequired() {
        setEffect { NotificationEffect.ShowMessage(R.string.need_network_msg) }
    }

    fun onNoInternetConnection() {
        setEffect { NotificationEffect.ShowMessage(R.string.no_internet_connection) }
    }

    private fun setLayoutState(reducer: () -> NotificationsLayoutState) {
        // The reducer's result replaces the whole state; nothing is merged.
        _layoutState.value = reducer()
    }
}
