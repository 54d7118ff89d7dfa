/*
 * Keeps the workflow list screen's filter, items, refreshing flag and error events in step with a
 * shared workflow service injected through Koin. On creation it checks the service's current state
 * and asks for a reload when that state holds no list, belongs to another filter or has failed. It
 * then collects every later state through StateCollector. Each refresh sends the current filter as
 * a SetFilter action. The collector applies Loaded and Loading states only when they match the
 * current filter, and tags each delivered list with the fromFilterChange flag.
 */
package com.welsafen.workflows.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tasks.ui.ListItemWrapper
import app.workflow.assignment
import app.workflow.status
import app.workflow.type
import app.workflows.WorkflowFilter
import com.welsafen.analytics.events.WorkflowEvents
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.core.http.BadResponseException
import com.welsafen.workflows.service.WorkflowServiceDefaults
import com.welsafen.workflows.service.WorkflowServiceModel.Action
import com.welsafen.workflows.service.WorkflowServiceModel.State
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WorkflowsViewModel(fileId: String?) : ViewModel(), KoinComponent {

    /**
     * Work flow data holds pair of list of items and boolean indicating whether the request for fetching data was
     * from manually filtering the list
     */
    private val workflowData = MutableLiveData<Pair<List<ListItemWrapper<*>>, Boolean>>()
    /**
     * With a fileId the filter starts from the file default, otherwise from the main default;
     * every SetFilter action and every state match compares against this value.
     */
    private val filter = KotlinLiveData(fileId?.let { WorkflowFilter.fileDefault(it) } ?: WorkflowFilter.mainDefault())
    private val isRefreshing = KotlinLiveData(false)

    private val errorEvent = MutableSharedFlow<String?>()
    /**
     * Set by refreshData and read when a matching list arrives, so a newer refresh overwrites the
     * flag for any result still pending.
     */
    private var fromFilterChange = false
    private var lastFilterChange: Pair<String, String> = DEFAULT_LAST_FILTER
    /**
     * Stays true until logShow records one show event; resetEventsData sets it back to true.
     */
    private var showLogged = true
    private val bridge: WorkflowServiceDefaults by inject()

    init {
        // Reads the current value synchronously, so a matching loaded result is reused without
        // sending a new request.
        val state = bridge.receive().value
        if (state is State.WorkflowsLoaded) {
            // A loaded state with a null list or a different filter is treated as stale.
            if (state.workflows == null || filter.value != state.workflowsFilter) {
                refreshData(false)
            }
        } else if (state is State.Loading) {
            if (filter.value != state.workflowsFilter) {
                refreshData(false)
            }
        } else if (state is State.Failed) {
            // Any failed state leads to a new request with the current filter.
            refreshData(false)
        }

        viewModelScope.launch {
            bridge.receive().collect(StateCollector())
        }
    }

    fun workflowData(): LiveData<Pair<List<ListItemWrapper<*>>, Boolean>> = workflowData

    fun filter(): LiveData<WorkflowFilter> = filter

    fun isRefreshing(): LiveData<Boolean> = isRefreshing

    fun errorEvent(): SharedFlow<String?> = errorEvent.asSharedFlow()

    fun updateFilters(newFilters: WorkflowFilter) {
        filter.value = newFilters
        refreshData(true)
    }

    fun refreshData(fromFilterChange: Boolean) {
        // Stored before the emit is launched, so the collector has the flag when the matching
        // result arrives.
        this.fromFilterChange = fromFilterChange
        viewModelScope.launch {
            bridge.emit(Action.SetFilter(filter.value))
        }
    }

    fun logFilterApply(resultsCount: Int) {
        // Nothing is logged until logFilterChange has recorded a pair that differs from the
        // sentinel.
        if (lastFilterChange != DEFAULT_LAST_FILTER) {
            WorkflowEvents.filterApply(lastFilterChange.first, lastFilterChange.second, resultsCount).log()
        }
    }

    fun logFilterChange(type: String, value: String) {
        lastFilterChange = type to value
    }

    /**
     * Applies service state updates that belong to the currently selected filter.
     */
    inner class StateCollector : FlowCollector<State> {
        override suspend fun emit(value: State) {
            if (value is State.WorkflowsLoaded) {
                if (value.workflowsFilter == filter.value) {
                    // A null list keeps the items already shown, but refreshing still ends.
                    value.workflows?.let { workflowData.postValue(it to fromFilterChange) }
                    isRefreshing.value = false
                }
            } else if (value is State.Loading) {
                if (value.workflowsFilter == filter.value) {
                    isRefreshing.value = true
                }
            } else if (value is State.Failed) {
                isRefreshing.value = false
                // Errors that are not a BadResponseException emit null, so collectors get the
                // event without a message.
                errorEvent.emit((value.error as? BadResponseException)?.errorMessage)
            }
        }
    }

    fun resetEventsData() {
        lastFilterChange = DEFAULT_LAST_FILTER
        showLogged = true
    }

    fun logShow(loaded: Boolean, tasksSize: Int) {
        // Logs at most once between resets, and only once loaded is true.
        if (loaded && showLogged) {
            WorkflowEvents.show(filter.value.assignment(), filter.value.type(), filter.value.status(), tasksSize)
                .log()
            showLogged = false
        }
    }
}
