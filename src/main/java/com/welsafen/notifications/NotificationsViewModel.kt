/*
 * Drives a notifications screen by mirroring a stream of the latest notification into screen
 * state, passing each non-null one to the supplied setter, and turning paging load states into
 * layout state and one-off actions. The init block starts two coroutines that share
 * recentNotification: one fills it and the other reacts to it. setupLoadStates must be called with
 * the paging items before any load state reaches the screen. refresh sets a flag that the
 * load-state collectors read and that resolveRefreshState clears.
 */
package com.welsafen.notifications

import androidx.paging.LoadState
import com.welsafen.analytics.NotificationEntryPoint
import com.welsafen.notifications.paging.NotificationItems
import com.welsafen.notifications.usecase.RecentNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import rv.parametersOf

class NotificationsViewModel(
    private val fetchRecentNotification: () -> Flow<RecentNotification?>,
    private val setRecentNotification: suspend (RecentNotification) -> Unit
) : BaseViewModel<ScreenState, NotificationAction>(ScreenState.LayoutState()) {

    /**
     * Starts as null, so RecentNotificationState(false) is emitted before the fetch flow delivers
     * anything; being a StateFlow, it skips repeated equal values.
     */
    private val recentNotification = MutableStateFlow<RecentNotification?>(null)

    /**
     * Changed only once refresh and append are both NotLoading, then read to decide whether a
     * refresh error is passed on as the load state.
     */
    private var reachedEndOfPagination = false

    /**
     * Stays true from refresh() until the next refresh state that is not Loading, so a
     * user-started refresh does not send its Loading as the load state.
     */
    private var fromRefresh = false

    init {
        scope.launch {
            recentNotification.collect { notification ->
                setState { ScreenState.RecentNotificationState(notification != null) }
                if (notification != null) {
                    markNotificationsAsSeen(notification)
                }
            }
        }

        scope.launch {
            fetchRecentNotification().collect {
                recentNotification.value = it
            }
        }
    }

    private val viewModelParams = { parametersOf(NotificationEntryPoint.NOTIFICATION_TAB) }

    private val deepLinksService = { w3.a_2.Factory.create() }

    fun markNotificationsAsSeen(recentNotification: RecentNotification) {
        scope.launch {
            setRecentNotification(recentNotification)
        }
    }

    fun close() {
        setState { ScreenState.LayoutState(false, false, false, false) }
        setEffect { NotificationAction.Close }
    }

    fun refresh() {
        fromRefresh = true
        setEffect { NotificationAction.Refresh }
    }

    fun setupLoadStates(bridge: NotificationItems) {
        scope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source }
                .map { it.source }
                .collectLatest { states ->
                    // A refresh in progress or failed takes precedence over the append state
                    setEffect {
                        NotificationAction.SyncLoadState(
                            if (states.refresh is LoadState.Loading && !fromRefresh) {
                                states.refresh
                            } else if (states.refresh is LoadState.Error && !reachedEndOfPagination) {
                                states.refresh
                            } else {
                                states.append
                            }
                        )
                    }
                    // Only a fully idle pair updates the end flag, so an append error leaves the
                    // earlier value in place.
                    if (states.refresh is LoadState.NotLoading && states.append is LoadState.NotLoading) {
                        reachedEndOfPagination = states.append.endOfPaginationReached
                    }
                }
        }

        scope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .map { it.source.refresh }
                .collectLatest { refreshState ->
                    resolveRefreshState(refreshState, bridge)
                }
        }

        scope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.append }
                .map { it.source.append }
                .collectLatest { appendState ->
                    if (appendState is LoadState.Error) {
                        setEffect { NotificationAction.ShowError(R.string.no_internet_connection) }
                    }
                }
        }
    }

    private fun resolveRefreshState(
        refreshState: LoadState,
        bridge: NotificationItems
    ) {
        // Loading returns early, which leaves the layout unchanged and fromRefresh still set until
        // the refresh ends.
        if (refreshState is LoadState.Loading) {
            return
        }

        fromRefresh = false

        setState {
            ScreenState.LayoutState(
                isPagingLoading = false,
                showFab = refreshState is LoadState.NotLoading,
                showEmptyState = refreshState is LoadState.NotLoading && bridge.itemCount == 0,
                isError = refreshState is LoadState.Error
            )
        }
    }
}
