/*
 * Turns screen events into either a screen-state update or one-shot effects such as messages,
 * navigation and read-status changes. Events arrive through the collector started in init and are
 * routed by handleEvent. Notification actions go on to handleAction, whose mark-as-read paths run
 * the update use case in viewModelScope and report results as effects. setupLoadStates separately
 * watches a paging source and emits Retry whenever its append state changes to LoadState.a_2.
 */
package com.welsafen.notifications

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import com.welsafen.commons.integrations.NotificationsInMoreChecker
import com.welsafen.notifications.analytic.NotificationsAnalyticController
import com.welsafen.notifications.badge.PushNotificationsBridge
import com.welsafen.notifications.menu.MenuAction
import com.welsafen.notifications.paging.NotificationItems
import com.welsafen.notifications.usecase.RecentNotificationStore
import com.welsafen.notifications.usecase.UpdateNotificationsUseCase
import domain.DomainProvider
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import notifications.Notification
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import status.ReadStatus

internal class NotificationsViewModel :
    BaseViewModel<NotificationState, ScreenState, NotificationAction>(),
    KoinComponent {

    /**
     * The only injected dependency read in this class, used by both mark-as-read paths.
     */
    private val notificationsUpdater: UpdateNotificationsUseCase by inject()
    private val domainProvider: DomainProvider by inject()
    private val integrationsClient: NotificationsInMoreChecker by inject()
    private val badgeController: PushNotificationsBridge by inject()
    private val notificationsStore: RecentNotificationStore by inject()
    private val context: Context by inject()
    private val analyticsTracker: NotificationsAnalyticController by inject()

    init {
        // Every incoming event is dispatched to handleEvent
        viewModelScope.launch {
            event.collect { handleEvent(it) }
        }
    }

    /**
     * Only HideToolbarMenu changes the screen state, to ToolbarMenuState(false). Every other
     * branch emits an effect, and any state not listed gets the unsupported-notification message.
     */
    fun handleEvent(state: NotificationState) {
        when (state) {
            is NotificationState.Init -> setEffect { NotificationAction.Close }

            is NotificationState.ToolbarState.MenuState.HideToolbarMenu ->
                setState { ScreenState.ToolbarMenuState(false) }

            is NotificationState.Error -> setEffect { NotificationAction.Retry }

            is NotificationState.ToolbarState.MenuState.ShowToolbarMenu ->
                setEffect { NotificationAction.ShowActions(listOf(MenuAction.MarkAllAsRead)) }

            is NotificationState.NetworkIsAvailable -> setEffect { NotificationAction.Refresh }

            is NotificationState.NetworkIsNotAvailable -> setEffect { NotificationAction.Close }

            is NotificationState.NotificationActionState -> handleAction(state)

            else -> setEffect {
                NotificationAction.ShowMessage(R.string.unsupported_notification_toast)
            }
        }
    }

    /**
     * The else branch assumes every remaining action holds a Notification.ContentNotification. Any
     * other notification type makes the cast throw ClassCastException.
     */
    private fun handleAction(action: NotificationState.NotificationActionState) {
        when (action) {
            is NotificationState.NotificationActionState.MarkAllAsRead -> markAllAsRead()

            is NotificationState.NotificationActionState.OpenLink ->
                setEffect { NotificationAction.OpenUri(Uri.parse(action.link)) }

            is NotificationState.NotificationActionState.MarkOneAsRead -> markAsRead(action.notification)

            else -> setEffect {
                NotificationAction.ShowFile(
                    (action.notification as Notification.ContentNotification).data.file
                )
            }
        }
    }

    private fun markAllAsRead() {
        // The launch is tied to viewModelScope, so the update is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            // On success, every item is marked READ through a single SetState effect. If there is
            // no network, the user gets a message instead and no read state changes.
            notificationsUpdater.markAllAsRead(
                onSuccess = { setEffect { NotificationAction.SetState(ReadStatus.READ) } },
                onNoNetwork = { setEffect { NotificationAction.ShowMessage(R.string.need_network_msg) } },
            )
        }
    }

    private fun markAsRead(notification: Notification) {
        viewModelScope.launch {
            // The trailing callback updates only the matching item, using the notification's id.
            notificationsUpdater.markAsRead(notification) {
                setEffect { NotificationAction.SetItemState(notification.id, ReadStatus.READ) }
            }
        }
    }

    /**
     * Each call starts a new collector, so calling this twice sends Retry twice for the same
     * change.
     */
    fun setupLoadStates(bridge: NotificationItems) {
        viewModelScope.launch {
            // distinctUntilChangedBy lets through only changes in the append state. For example,
            // the sequence NotLoading, a_2, a_2 passes the first a_2 to the filter, and it becomes
            // one Retry.
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.append }
                .filter { it.source.append is LoadState.a_2 }
                .collectLatest { setEffect { NotificationAction.Retry } }
        }
    }
}
