/*
 * Lets the user choose groups to add one or more users to, or to remove them from. A paged list of
 * groups is turned into GroupItem rows, pre-checked only when a single user already belongs to a
 * group. Each click is recorded in groupsToChange against the row's original state, and
 * proceedWithGroups sends the add requests and then the delete requests. Load states from the
 * list's GroupListState drive layoutState and one-shot events such as the footer state and
 * snackbars. groupsWithLoadStates starts those load-state collectors and must be called before
 * layout updates arrive.
 */
package com.welsafen.adminaccess.ui.group

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welsafen.adminaccess.StringResourceIds
import com.welsafen.adminaccess.ui.group.adapter.paging.AddToGroupPager
import com.welsafen.adminaccess.ui.group.adapter.paging.GroupListState
import com.welsafen.adminaccessapi.AdminAccessGroupsApi
import com.welsafen.commons.livedata.KotlinLiveData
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
import adminaccess.model.Group2 as Group
import app.common.util.NetworkStatus
import items.GroupItem
import selection.GroupSelection

class AddToGroupViewModel(
    val application: Application,
    val groupsApi: AdminAccessGroupsApi,
    val usersIds: List<Long>
) : ViewModel() {

    /**
     * Updated only when both refresh and append are NotLoading; while true, a refresh error stops
     * replacing the append state in the footer.
     */
    private var reachedEndOfPagination = false

    private val _layoutState = MutableStateFlow(
        AddToGroupState(
            swipeRefresh = false,
            empty = false,
            noInternet = false,
            groups = false
        )
    )

    private val _addToGroupEvents = MutableSharedFlow<GroupEvent>()
    val layoutState: StateFlow<AddToGroupState> = _layoutState.asStateFlow()
    val addToGroupEvents: SharedFlow<GroupEvent> = _addToGroupEvents.asSharedFlow()

    /**
     * Cached in viewModelScope so that collecting it again reuses the loaded pages instead of
     * starting a new load.
     */
    private val groups: Flow<PagingData<Group>> = AddToGroupPager().groups.cachedIn(viewModelScope)
    internal val groupsToChange = KotlinLiveData(emptyList<GroupSelection>())

    /**
     * Emits Refresh or Retry before returning the result, so callers that only check the Boolean
     * still notify the UI.
     */
    private suspend fun isNetworkAvailable(): Boolean {
        return if (NetworkStatus.isAvailable(context)) {
            _addToGroupEvents.emit(GroupEvent.Refresh)

            true
        } else {
            _addToGroupEvents.emit(GroupEvent.Retry)

            false
        }
    }

    private val context: Context get() = application.applicationContext

    private suspend fun processFromGroupDeletion(groupsToDeleteFrom: List<Group>) {
        val count = groupsToDeleteFrom.size
        // success requires every request to succeed
        val result = groupsToDeleteFrom.fold(true) { acc, group ->
            groupsApi.deleteFromGroup(usersIds, group).isSuccess && acc
        }
        val event = if (result) {
            // Names the group only when exactly one was changed. Callers pass non-empty lists, so
            // first() cannot throw here.
            GroupEvent.DeleteFromGroup(if (count > 1) null else groupsToDeleteFrom.first())
        } else {
            GroupEvent.ShowSnackbar(context.getString(StringResourceIds.something_went_wrong))
        }
        _addToGroupEvents.emit(event)
    }

    private suspend fun processToGroupAdd(groupsToAddTo: List<Group>) {
        val count = groupsToAddTo.size
        // success requires every request to succeed
        val result = groupsToAddTo.fold(true) { acc, group ->
            groupsApi.addToGroup(usersIds, group).isSuccess && acc
        }
        val event = if (result) {
            // Same rule as deletion: a single added group is named, several give null.
            GroupEvent.AddedToGroup(if (count > 1) null else groupsToAddTo.first())
        } else {
            GroupEvent.ShowSnackbar(context.getString(StringResourceIds.something_went_wrong))
        }
        _addToGroupEvents.emit(event)
    }

    private fun resolveRefreshState(refreshState: LoadState, bridge: GroupListState) =
        viewModelScope.launch {
            // Loading only switches on the spinner and keeps the other flags. Any other state
            // rebuilds all flags, for example an Error with an empty list sets noInternet and
            // clears groups.
            val updatedState = if (refreshState is LoadState.Loading) {
                _layoutState.value.copy(swipeRefresh = true)
            } else {
                AddToGroupState(
                    swipeRefresh = false,
                    empty = refreshState is LoadState.NotLoading && bridge.isEmpty(),
                    noInternet = refreshState is LoadState.Error && bridge.isEmpty(),
                    groups = !bridge.isEmpty(),
                )
            }

            _layoutState.emit(updatedState)

            // An error over already shown rows keeps the list and reports the problem with a
            // snackbar instead.
            if (refreshState is LoadState.Error && !bridge.isEmpty()) {
                _addToGroupEvents.emit(
                    GroupEvent.ShowSnackbar(context.getString(StringResourceIds.no_internet_connection))
                )
            }
        }

    private fun setupLoadStates(bridge: GroupListState) {
        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source }
                .map { it.source }
                .collectLatest { loadStates ->
                    val footerRefreshState = when {
                        loadStates.refresh is LoadState.Loading -> loadStates.refresh
                        loadStates.refresh is LoadState.Error && !reachedEndOfPagination -> loadStates.refresh
                        else -> loadStates.append

                    }
                    _addToGroupEvents.emit(GroupEvent.UpdateFooter(footerRefreshState))
                    // For example, refresh NotLoading with append
                    // NotLoading(endOfPaginationReached = true) sets the flag to true.
                    if (loadStates.refresh is LoadState.NotLoading && loadStates.append is LoadState.NotLoading) {
                        reachedEndOfPagination = loadStates.append.endOfPaginationReached
                    }
                }
        }

        // resolveRefreshState launches its own coroutine, so collectLatest does not cancel an
        // update already in progress when the next state arrives.
        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.refresh }
                .map { it.source.refresh }
                .collectLatest { loadState ->
                    resolveRefreshState(loadState, bridge)
                }
        }

        // Each distinct append error raises a connection snackbar.
        viewModelScope.launch {
            bridge.loadStateFlow
                .distinctUntilChangedBy { it.source.append }
                .filter { it.source.append is LoadState.Error }
                .collectLatest {
                    _addToGroupEvents.emit(GroupEvent.ShowSnackbar(context.getString(StringResourceIds.no_internet_connection)))
                }
        }
    }

    fun closeAddToGroup() = viewModelScope.launch {
        _addToGroupEvents.emit(GroupEvent.Dismiss)
    }

    fun groupClicked(groupItem: GroupItem) = viewModelScope.launch {
        // groupItem.checked is taken as the state before the click. If the new state matches the
        // recorded original, the entry is dropped, because nothing needs sending for it.
        val existingGroupSelection = groupsToChange.value.find { it.group.id == groupItem.group.id }
        if (existingGroupSelection != null) {
            if (!groupItem.checked == existingGroupSelection.originalChecked) {
                groupsToChange.value -= existingGroupSelection
            } else {
                // Changes the existing entry in place; the list held in groupsToChange is not
                // reassigned.
                existingGroupSelection.checked = !groupItem.checked
            }
        } else {
            // Records the group with its toggled state and the state it had before.
            groupsToChange.value += GroupSelection(groupItem.group, !groupItem.checked, groupItem.checked)
        }
        // Emitted after every click, whether or not the entry was kept.
        _addToGroupEvents.emit(GroupEvent.GroupChecked(groupItem.group))
    }

    suspend fun groupsWithLoadStates(
        bridge: GroupListState
    ): Flow<PagingData<GroupItem>> {
        setupLoadStates(bridge)
        // The lookup runs only for a single user. A failed request gives null, and orEmpty then
        // leaves every row unchecked.
        val userGroups = if (usersIds.size == 1) {
            groupsApi.getAllGroups(0, 100, userId = usersIds.first().toString()).getOrNull()?.groups
        } else {
            null
        }

        return groups.map { pagingData ->
            pagingData.map { group ->
                GroupItem(
                    checked = usersIds.size == 1 && userGroups.orEmpty().any { it.id == group.id },
                    group = group
                )
            }
        }
    }

    fun proceedWithGroups() = viewModelScope.launch {
        // Offline means nothing is sent; Retry was already emitted.
        if (!isNetworkAvailable()) return@launch

        val groupsSelection = groupsToChange.value
        val groupsToAdd = groupsSelection.filter { it.checked }
        val groupsToDeleteFrom = groupsSelection.filter { !it.checked }

        // Additions run before removals, and each emits its own result event.
        if (groupsToAdd.isNotEmpty()) {
            processToGroupAdd(groupsToAdd.map { it.group })
        }
        if (groupsToDeleteFrom.isNotEmpty()) {
            processFromGroupDeletion(groupsToDeleteFrom.map { it.group })
        }
    }
}
