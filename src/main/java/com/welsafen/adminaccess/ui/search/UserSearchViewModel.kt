/*
 * View model for a user search screen that exposes a paged flow of users wrapped as UserItem, a
 * layout state, the current search filter and a stream of one-off view events. usersWithLoadStates
 * must be called with the paging bridge so that three collectors watch its load states and drive
 * the footer, the layout flags and a no-connection snackbar. setFilter and setSearchQuery push
 * changes into the same UsersPagingUseCase the paged flow was built from, then emit DismissView.
 * reachedEndOfPagination is state shared between calls of the footer collector.
 */
package com.welsafen.adminaccess.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.ui.users.UsersLayoutState
import com.welsafen.adminaccess.ui.users.UsersViewEvent
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingProvider
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingState
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingUseCase
import com.welsafen.analytics.events.UserManagementEvents
import adminfilters.DEFAULT_SEARCH_FILTER
import adminfilters.SearchFilter
import items.UserItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserSearchViewModel : ViewModel() {
    /**
     * All flags start false, so the screen shows nothing until the first refresh state reaches
     * resolveRefreshState.
     */
    private val _layoutState = MutableStateFlow(
        UsersLayoutState(
            swipeRefresh = false,
            empty = false,
            noInternet = false,
            users = false
        )
    )
    val layoutState: StateFlow<UsersLayoutState> = _layoutState.asStateFlow()

    /**
     * With the default settings there is no replay, so an event emitted while nothing collects is
     * lost.
     */
    private val _searchFragmentEvents = MutableSharedFlow<UsersViewEvent>()
    val searchFragmentEvents: SharedFlow<UsersViewEvent> = _searchFragmentEvents.asSharedFlow()

    private val _searchFilter = MutableStateFlow(DEFAULT_SEARCH_FILTER)
    val searchFilter: StateFlow<SearchFilter> = _searchFilter.asStateFlow()

    private val usersPagingUseCase = UsersPagingUseCase()
    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector of the returned flow
     * reuses them instead of reloading.
     */
    private val users = UsersPagingProvider()
        .getUsers(usersPagingUseCase)
        .cachedIn(viewModelScope)

    /**
     * Written only by the footer collector, and only once both refresh and append are NotLoading.
     */
    private var reachedEndOfPagination = false

    private fun setupLoadStates(bridge: UsersPagingState) {
        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source }
                .map { it.source }
                .collectLatest { loadStates ->
                    // Footer shows the refresh state while loading or failing before the end, else the append state
                    _searchFragmentEvents.emit(
                        UsersViewEvent.UpdateFooterState(
                            when {
                                loadStates.refresh is LoadState.Loading -> loadStates.refresh
                                // For example, if the last settled append reported
                                // endOfPaginationReached true, a later refresh error shows the
                                // append state in the footer instead.
                                loadStates.refresh is LoadState.Error && !reachedEndOfPagination -> loadStates.refresh
                                else -> loadStates.append
                            }
                        )
                    )
                    // Mid-load states are skipped so a temporary NotLoading append during a
                    // refresh does not reset the end flag.
                    if (loadStates.refresh is LoadState.NotLoading && loadStates.append is LoadState.NotLoading) {
                        reachedEndOfPagination = loadStates.append.endOfPaginationReached
                    }
                }
        }

        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .map { it.source.refresh }
                .collectLatest { loadState ->
                    resolveRefreshState(loadState, bridge)
                }
        }

        // distinctUntilChangedBy runs before the filter, so an unchanged append error does not
        // raise the snackbar again.
        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.append }
                .filter { it.source.append is LoadState.Error }
                .collectLatest {
                    _searchFragmentEvents.emit(
                        UsersViewEvent.ShowSnackbarRes(StringResourceIds.no_internet_connection)
                    )
                }
        }
    }

    /**
     * Each call starts the collectors in setupLoadStates and returns the cached flow with every
     * item wrapped with selected set to null.
     */
    fun usersWithLoadStates(bridge: UsersPagingState): Flow<PagingData<UserItem>> {
        setupLoadStates(bridge)
        return users.map { it.map { item -> UserItem(selected = null, contentItem = item) } }
    }

    /**
     * Loading changes only swipeRefresh and keeps the other flags, while any other state rebuilds
     * all flags from bridge.isEmpty(). For example, an Error with no items gives noInternet true
     * and users false, and an Error with items gives users true plus a snackbar.
     */
    fun resolveRefreshState(loadState: LoadState, bridge: UsersPagingState): Job = viewModelScope.launch {
        when (loadState) {
            is LoadState.Loading -> {
                _layoutState.emit(
                    _layoutState.value.copy(swipeRefresh = true)
                )
            }
            else -> _layoutState.emit(
                UsersLayoutState(
                    swipeRefresh = false,
                    empty = loadState is LoadState.NotLoading && bridge.isEmpty(),
                    noInternet = loadState is LoadState.Error && bridge.isEmpty(),
                    users = !bridge.isEmpty()
                )
            )
        }

        if (loadState is LoadState.Error && !bridge.isEmpty()) {
            _searchFragmentEvents.emit(UsersViewEvent.ShowSnackbarRes(StringResourceIds.no_internet_connection))
        }
    }

    /**
     * Reads the filter from searchFilter.value, so setFilter assigns the new value before calling
     * this.
     */
    private fun updateFilters() =
        viewModelScope.launch {
            usersPagingUseCase.setFilter(searchFilter.value)
            _searchFragmentEvents.emit(UsersViewEvent.DismissView)
        }

    fun setFilter(searchFilter: SearchFilter) {
        _searchFilter.value = searchFilter
        updateFilters()
    }

    fun setSearchQuery(searchQuery: String) =
        viewModelScope.launch {
            usersPagingUseCase.setSearchQuery(searchQuery)
            _searchFragmentEvents.emit(UsersViewEvent.DismissView)
        }.also {
            // The analytics event is sent right after launch returns, which can be before the
            // query reaches the use case.
            UserManagementEvents.onSearchQuery(query = searchQuery)
        }
}
