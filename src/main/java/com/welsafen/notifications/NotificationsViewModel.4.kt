/*
 * Drives a notifications screen. UI code posts NotificationState events through setEvent, and a
 * collector started in init routes each one through handleEvent to screen-state updates, analytics
 * logging, read or seen use-case calls and one-shot NotificationAction effects. Screen state lives
 * in two StateFlows, layout and toolbar menu, that only setState writes, while effects go through
 * a Channel so that each is received once. A pager flow cached in viewModelScope supplies the
 * list; notificationsWithLoadStates decorates its items and starts collectors that turn the
 * adapter's load states into layout changes and messages.
 */
package com.welsafen.notifications

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.map
import app.notifications4.Notification2
import app.notification.NotificationState as NotificationReadState
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.commons.integrations.NotificationsInMoreChecker
import com.welsafen.notifications.analytic.NotificationsAnalyticController
import com.welsafen.notifications.badge.PushNotificationsBridge
import com.welsafen.notifications.menu.MenuAction
import com.welsafen.notifications.paging.NotificationItems
import com.welsafen.notifications.paging.NotificationsPager
import com.welsafen.notifications.paging.adapter.NotificationDecorator
import com.welsafen.notifications.usecase.RecentNotification
import com.welsafen.notifications.usecase.RecentNotificationStore
import com.welsafen.notifications.usecase.UpdateNotificationsUseCase
import deeplink.Deeplinks
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import domain.DomainProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class NotificationsViewModel : ViewModel(), KoinComponent {
    private val updateNotificationsUseCase: UpdateNotificationsUseCase by inject()
    private val domainInfo: DomainProvider by inject()
    private val masterTabTypeController: NotificationsInMoreChecker by inject()
    internal val pushNotificationsBridge: PushNotificationsBridge by inject()
    private val recentNotificationBridge: RecentNotificationStore by inject()
    internal val context: Context by inject()
    /**
     * parametersOf hands NOTIFICATION_TAB to the controller's Koin definition, and since inject is
     * lazy this happens on first use.
     */
    private val analyticController: NotificationsAnalyticController by inject { parametersOf(NotificationEntryPoint.NOTIFICATION_TAB) }
    private val deeplinkCreator: Deeplinks by lazy { Deeplinks.create() }

    /**
     * Written by the second collector in setupLoadStates and read by the third one, so the footer
     * error stops once the end of pagination is reached.
     */
    private var reachedEndOfPagination = false
    /**
     * Set by VisitedState(true) and EmptyState, cleared only by CollapsedState, and read only in
     * resolveRefreshState to decide whether to emit Close.
     */
    private var fromRefresh = false
    /**
     * Parent of the current load-state collectors, so the next setupLoadStates can cancel all
     * three at once.
     */
    private var loadStatesJob: Job? = null

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector gets the cached data
     * instead of starting a new load.
     */
    private val notifications = NotificationsPager().notifications.cachedIn(viewModelScope)
    /**
     * True while the screen is visible; only VisitedState writes it.
     */
    private val pageIn = MutableStateFlow(false)

    internal val recentNotification = MutableStateFlow<RecentNotification?>(null)

    // Emits the recent notification only while the page is shown or notifications live in the "More" tab
    private val pageVisit = pageIn.combine(
        recentNotification.distinctUntilChanged { old, new ->
            old?.userNotification == new?.userNotification &&
                old?.secureAndGovernNotification == new?.secureAndGovernNotification
        }
    ) { isPageIn, recentNotification ->
        val isNotificationsInMore = masterTabTypeController.isNotificationsInMore()
        // isNotificationsInMore is read on each emission rather than observed, so a change there
        // takes effect only at the next pageIn or recentNotification change. A new
        // RecentNotification with the same two fields is filtered out above and does not mark
        // anything as seen again.
        recentNotification.takeIf { isNotificationsInMore || isPageIn }
    }

    /**
     * Starts closed; in this class only VisitedState(false) writes it.
     */
    private val _toolbarMenuState = MutableStateFlow(ScreenState.ToolbarMenu(false))
    internal val toolbarMenuState = _toolbarMenuState.asStateFlow()

    internal val _layoutState = MutableStateFlow(
        ScreenState.Layout(
            swipeRefresh = false,
            empty = false,
            noInternet = false,
            notifications = true
        )
    )
    internal val layoutState = _layoutState.asStateFlow()

    /**
     * No replay, so an event emitted while nothing collects is lost; subscribeEvents starts the
     * only collector.
     */
    private val _event = MutableSharedFlow<NotificationState>()
    internal val event = _event.asSharedFlow()

    /**
     * A default Channel is rendezvous: each send coroutine waits until the UI receives, and
     * receiveAsFlow gives each effect to a single collector.
     */
    private val _effect = Channel<NotificationAction>()
    internal val effect = _effect.receiveAsFlow()

    /**
     * The event collector is started first, before the other init collectors.
     */
    init {
        subscribeEvents()
        viewModelScope.launch {
            // pageVisit yields null while the page is hidden, and only non-null values trigger
            // marking as seen.
            pageVisit.collect { recentNotification ->
                if (recentNotification != null) {
                    markNotificationsAsSeen(recentNotification)
                }
            }
        }
        viewModelScope.launch {
            // Mirrors the store into the local StateFlow that feeds pageVisit and the
            // mark-all-as-read menu action.
            recentNotificationBridge.recentNotification.collect {
                recentNotification.value = it
            }
        }
    }

    private fun handleEvent(event: NotificationState) {
        when (event) {
            // The toolbar's "more" item: the menu sheet with its actions
            NotificationState.CollapsedState -> {
                // Clearing the flag means the next successful load emits no Close.
                fromRefresh = false
                setEffect { NotificationAction.ShowActions(listOf(MenuAction.MarkAllAsRead)) }
            }
            // The footer's retry button
            NotificationState.EmptyState -> {
                // Setting the flag first makes the load after Retry emit Close once it finishes
                // with items.
                fromRefresh = true
                setEffect { NotificationAction.Retry }
            }
            // The file store changed: the list is bound again and loaded from the first page
            NotificationState.ErrorState -> {
                // Replaces the layout with only the no-internet view, then sends Dismiss.
                setState {
                    ScreenState.Layout(
                        swipeRefresh = false,
                        empty = false,
                        noInternet = true,
                        notifications = false
                    )
                }
                setEffect { NotificationAction.Dismiss }
            }
            is NotificationState.NotificationActionState -> {
                handleNotificationAction(event)
            }
            is NotificationState.ExpandableState -> {
                handleMenuAction(event)
            }
            // Swipe to refresh
            NotificationState.LoadingState -> {
                // Only sends Refresh; fromRefresh is left as it is.
                setEffect { NotificationAction.Refresh }
            }
            is NotificationState.VisitedState -> {
                // Feeds pageVisit, so becoming visible marks the recent notification as seen.
                pageIn.value = event.visited
                if (event.visited) {
                    fromRefresh = true
                    setEffect { NotificationAction.SetVisibility(true) }
                } else {
                    // Hiding the page also closes the toolbar menu.
                    setState { ScreenState.ToolbarMenu(false) }
                    setEffect { NotificationAction.SetVisibility(false) }
                }
            }
        }
    }

    private fun handleNotificationAction(state: NotificationState.NotificationActionState) {
        // Logging runs in its own coroutine, so the rest of this method does not wait for it.
        viewModelScope.launch {
            analyticController.logEvent(state)
        }
        // Marking runs in a separate coroutine, so its SetItemState can arrive after the effect
        // sent below.
        if (state.shouldMarkAsRead()) {
            markNotificationAsRead(state.notification)
        }
        when (state) {
            is NotificationState.NotificationActionState.OpenLink -> {
                // Uri.parse does not validate, so a malformed link still produces a Uri.
                setEffect { NotificationAction.OpenUri(Uri.parse(state.link)) }
            }
            is NotificationState.NotificationActionState.OpenNotification -> {
                handleMainClick(state.notification)
            }
            is NotificationState.NotificationActionState.ShowDetails -> {
                // Only content notifications carry a file; for others no effect is sent. The
                // deeplink combines the current domain's address with the file's parent folder
                // path.
                if (state.notification is Notification2.ContentNotification) {
                    val contentNotification = state.notification as Notification2.ContentNotification
                    val path = contentNotification.data.file.parentPath
                    setEffect {
                        NotificationAction.OpenUri(
                            deeplinkCreator.createDeeplinkForFolderPath(
                                domainInfo.getCurrentDomain().address,
                                path
                            )
                        )
                    }
                }
            }
            is NotificationState.NotificationActionState.DismissNotification -> {
                // Same restriction: only a content notification sends ShowFile with its file.
                if (state.notification is Notification2.ContentNotification) {
                    val contentNotification = state.notification as Notification2.ContentNotification
                    setEffect { NotificationAction.ShowFile(contentNotification.data.file) }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only ActivityNotification and UserNotification2 get the unsupported toast; every other type
     * does nothing here.
     */
    private fun handleMainClick(notification: Notification2) {
        when (notification) {
            is Notification2.ActivityNotification,
            is Notification2.UserNotification2 -> {
                setEffect { NotificationAction.ShowMessage(R.string.unsupported_notification_toast) }
            }
            else -> Unit
        }
    }

    private fun handleMenuAction(state: NotificationState.ExpandableState) {
        // Unlike handleNotificationAction, logging here is called directly, before the when.
        analyticController.logEvent(state)
        when (state) {
            NotificationState.ExpandableState.ExpandedState -> {
                viewModelScope.launch {
                    // With no recent notification yet, run is skipped and nothing is sent, not
                    // even the failure message.
                    recentNotification.value?.run {
                        updateNotificationsUseCase.markAllNotificationsAsRead(
                            userNotification = userNotification,
                            secureNotification = secureAndGovernNotification,
                            onSuccess = {
                                setEffect { NotificationAction.SetState(NotificationReadState.READ) }
                            },
                            onFailure = {
                                setEffect { NotificationAction.ShowMessage(R.string.need_network_msg) }
                            }
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Success sends SetItemState for this id only; failure shows the network message. The returned
     * Job is not used by callers.
     */
    private fun markNotificationAsRead(notification: Notification2) =
        viewModelScope.launch {
            updateNotificationsUseCase.markNotificationAsRead(
                notification = notification,
                onSuccess = {
                    setEffect { NotificationAction.SetItemState(notification.id, NotificationReadState.READ) }
                },
                onFailure = {
                    setEffect { NotificationAction.ShowMessage(R.string.need_network_msg) }
                }
            )
        }

    /**
     * No onFailure is passed, so nothing here reacts to a failure. Success sends UNREAD_SEEN and
     * then refreshes the badge.
     */
    private fun markNotificationsAsSeen(recentNotification: RecentNotification): Job {
        return viewModelScope.launch {
            updateNotificationsUseCase.markAllNotificationsAsSeen(
                userNotification = recentNotification.userNotification,
                secureNotification = recentNotification.secureAndGovernNotification,
                onSuccess = {
                    setEffect { NotificationAction.SetState(NotificationReadState.UNREAD_SEEN) }
                    // The badge shows the unseen count
                    pushNotificationsBridge.dispatchChangeOnNotificationBadge()
                }
            )
        }
    }

    internal fun notificationsWithLoadStates(bridge: NotificationItems): Flow<PagingData<NotificationDecorator>> {
        // Each call replaces the previous call's three load-state collectors with new ones.
        setupLoadStates(bridge)
        // bridge.items() is called for each notification as pages arrive, so decoration sees the
        // adapter's items at that moment.
        return notifications.map { pagingData ->
            pagingData.map { notification -> notification.toNotificationDecorator(context, bridge.items()) }
        }
    }

    /**
     * Loading with an empty list gives swipeRefresh=true and notifications=true. NotLoading with
     * an empty list gives empty=true and notifications=false. Error with items keeps the list and
     * sends the message below.
     */
    internal fun resolveRefreshState(loadState: LoadState, adapter: NotificationItems) {
        setState {
            val isNotificationsListEmpty = loadState is LoadState.NotLoading && adapter.isEmpty()
            val isLoadingError = loadState is LoadState.Error && adapter.isEmpty()
            ScreenState.Layout(
                // the first load and a refresh both show the refresh spinner
                swipeRefresh = loadState is LoadState.Loading,
                empty = isNotificationsListEmpty,
                noInternet = isLoadingError,
                notifications = !isNotificationsListEmpty && !isLoadingError
            )
        }
        // With items already shown, a refresh error becomes a no-internet message instead of the
        // full-screen error, since isLoadingError requires an empty list.
        val isNoInternet = loadState is LoadState.Error && !adapter.isEmpty()
        if (isNoInternet) setEffect { NotificationAction.ShowMessage(R.string.no_internet_connection) }
        val isRefresh = loadState is LoadState.NotLoading && !adapter.isEmpty()
        // The list scrolls to the top only after a refresh-driven load finishes with items.
        if (isRefresh && fromRefresh) setEffect { NotificationAction.Close }
    }

    /**
     * The builder runs at once on the caller's thread; only the emit is launched.
     */
    fun setEvent(builder: () -> NotificationState) {
        val newEvent = builder()
        viewModelScope.launch { _event.emit(newEvent) }
    }
    internal fun setEffect(builder: () -> NotificationAction) {
        val newEffect = builder()
        viewModelScope.launch { _effect.send(newEffect) }
    }

    /**
     * State writes are synchronous, unlike effects, which are sent from launched coroutines.
     */
    internal fun setState(builder: () -> ScreenState) {
        val newState = builder()
        when (newState) {
            is ScreenState.Layout -> _layoutState.value = newState
            is ScreenState.ToolbarMenu -> _toolbarMenuState.value = newState
        }
    }

    private fun setupLoadStates(adapter: NotificationItems) {
        // Stops the collectors bound to the previous adapter.
        loadStatesJob?.cancel()
        // As a child of viewModelScope's job, it ends when the ViewModel is cleared, while
        // cancelling it stops only these collectors.
        val job = Job(viewModelScope.coroutineContext[Job]).also { loadStatesJob = it }
        viewModelScope.launch(job) {
            // Reacts only when the refresh state changes.
            adapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadState -> resolveRefreshState(loadState.refresh, adapter) }
        }
        viewModelScope.launch(job) {
            // Tracks whether append reached the end of pagination.
            adapter.loadStateFlow
                .map { it.append.endOfPaginationReached }
                .distinctUntilChanged()
                .collect { reachedEndOfPagination = it }
        }
        viewModelScope.launch(job) {
            // A state whose refresh is Loading counts as equal to the previous one and is dropped.
            // For example, NotLoading, Loading, Loading, NotLoading lets only the first and last
            // through.
            adapter.loadStateFlow
                .distinctUntilChanged { _, new -> new.refresh is LoadState.Loading }
                .collect { loadState ->
                    val hasError = loadState.append is LoadState.Error && !adapter.isEmpty()
                    // An append error at the end of pagination shows no footer error. The flag
                    // comes from the collector above.
                    if (hasError && !reachedEndOfPagination) {
                        setEffect { NotificationAction.SetSyncState(loadState.append) }
                    }
                    // A prepend error with an empty list also shows the no-internet message.
                    val hasNoInternet = loadState.prepend is LoadState.Error && adapter.isEmpty()
                    if (hasNoInternet) {
                        setEffect { NotificationAction.ShowMessage(R.string.no_internet_connection) }
                    }
                }
        }
    }

    private fun subscribeEvents() {
        viewModelScope.launch {
            event.collect { handleEvent(it) }
        }
    }
}
