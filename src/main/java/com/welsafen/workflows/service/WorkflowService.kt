/*
 * Runs a background service that turns incoming actions into workflow list states on a shared
 * bridge. For each filter action it emits Loading, then queries tasks or workflows for that filter
 * and wraps each row as a list item. It ends with WorkflowsLoaded carrying the filter, or with
 * Failed carrying the error. Reset emits an empty WorkflowsLoaded, the same state the defaults
 * start with. Hidden entries are dropped from workflow lists, but task lists pass through
 * unfiltered.
 */
package com.welsafen.workflows.service

import android.content.Context
import app.tasks.ui.ListItemWrapper
import app.workflow2.WorkflowRestrictionType
import app.workflow2.WorkflowSummary
import app.workflows.WorkflowFilter
import com.welsafen.services.CoroutineService
import com.welsafen.services.ServiceStateHost.Companion.serviceBridge
import com.welsafen.user.UserManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import com.welsafen.workflow.contract.WorkflowQueries
import com.welsafen.workflow.contract.WorkflowQueriesFactory

class WorkflowService(context: Context) : CoroutineService(context), KoinComponent {
    private val userManager: UserManager by inject()

    /**
     * The bridge's state and action types come from the WorkflowServiceDefaults instance that Koin
     * returns.
     */
    private val bridge by serviceBridge { get<WorkflowServiceDefaults>() }

    /**
     * Lazy, so the query object is built only on the first fetch.
     */
    private val queries: WorkflowQueries by lazy { WorkflowQueriesFactory.provideWorkflowQueries() }

    private suspend fun clearWorkflow() {
        bridge.emit(WorkflowServiceModel.State.WorkflowsLoaded(null, null))
    }

    private suspend fun fetch(filter: WorkflowFilter) {
        bridge.emit(WorkflowServiceModel.State.Loading(filter))
        filter.let {
            when (it) {
                is WorkflowFilter.TasksAssignedToMe -> queries.getTasksAssignedToMe(it.status, it.taskType)
                        .map { tasks ->
                            tasks.map { ListItemWrapper.TaskItem(it) }
                        }
                is WorkflowFilter.WorkflowsICreated -> queries.getWorkflowsICreated(it.status)
                        .map { workflows ->
                            filterOutHidden(workflows)
                                    .map { ListItemWrapper.WorkflowItem(it) }
                        }
                is WorkflowFilter.WorkflowsForFile -> queries.getWorkflowsForFile(it.filterType, it.fileId)
                        .map { workflows ->
                            filterOutHidden(workflows)
                                    .map { ListItemWrapper.WorkflowItem(it) }
                        }
            }
        }.onFailure {
            bridge.emit(WorkflowServiceModel.State.Failed(it))
        }.onSuccess {
            bridge.emit(WorkflowServiceModel.State.WorkflowsLoaded(it, filter))
        }
    }

    private fun filterOutHidden(list: List<WorkflowSummary>): List<WorkflowSummary> {
        // The `!= true` check keeps entries with no restriction or no type list, and only an
        // explicit HIDE type removes one. For example, an entry whose types are [HIDE] is dropped,
        // while an entry with a null restriction is kept.
        return list.filter { it.imposedRestriction?.types?.contains(WorkflowRestrictionType.HIDE) != true }
    }

    override val serviceTag: String
        get() = "WorkflowService"

    override suspend fun canAutoStart(): Boolean {
        // The service auto-starts only while some user is logged in.
        return userManager.isAnyUserLoggedIn()
    }

    override suspend fun onStart() {
        super.onStart()

        // Actions are handled inside the collector, so a new action waits until the current fetch
        // has emitted its result.
        bridge.receive().collect {
            when (it) {
                is WorkflowServiceModel.Action.SetFilter -> fetch(it.filter)
                WorkflowServiceModel.Action.Reset -> clearWorkflow()
            }
        }
    }
}
