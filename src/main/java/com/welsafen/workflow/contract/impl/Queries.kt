/*
 * Implements WorkflowQueries by calling a lazily built KtorWorkflowApi and converting each
 * response into app models with the mapping extensions. Every method passes the API's Result
 * through map, so a failed call is returned unchanged and only success values are converted.
 * Result.map does not catch exceptions, so a status conversion that throws escapes to the caller
 * instead of becoming a failed Result. Paging arguments are passed through as given.
 */
package com.welsafen.workflow.contract.impl

import app.workflow2.EntityInfo
import app.workflow2.TaskSummary
import app.workflow2.Workflow
import app.workflow2.WorkflowSummary
import com.welsafen.workflow.KtorWorkflowApi
import com.welsafen.workflow.contract.WorkflowQueries
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowFilter
import workflow.model.WorkflowStatus
import workflow.model2.ApiSortField
import workflow.model2.SortDirectionType
import workflow.model2.ViewType

class Queries(private val demoModeEnabled: Boolean) : WorkflowQueries {

    /**
     * The client is created on the first query, using the demoModeEnabled value fixed when this
     * object was constructed.
     */
    private val api by lazy { KtorWorkflowApi(demoModeEnabled) }

    override suspend fun getTasksAssignedToMe(
        status: TaskStatus?,
        type: TaskType?,
        offset: Int,
        limit: Int
    ): Result<List<TaskSummary>> {
        // A null status or type is sent as an empty list, and the assignor list is always empty.
        // Results are sorted by due date, latest first.
        val result = api.getWorkflowsTasks(
            assignorId = emptyList(),
            status = listOfNotNull(status?.toApi()),
            taskType = listOfNotNull(type?.toApi()),
            sortBy = ApiSortField.DUE_DATE,
            sortDirection = SortDirectionType.DESC,
            offset = offset,
            limit = limit,
        )
        return result.map {
            it.results.map {
                TaskSummary(
                    id = it.id,
                    workflowId = it.workflow.id,
                    title = it.name,
                    description = it.description,
                    entityInfo = EntityInfo.fromApiEntityInfo(it.entities),
                    assignees = listOf(it.assignor, it.assignee).distinctAssignees(),
                    taskType = it.taskType.fromApiTaskType(),
                    dueDate = it.dueDate,
                    status = it.status.fromApiTaskStatus(),
                    imposedRestriction = it.capabilities.toRestriction()
                )
            }
        }
    }

    override suspend fun getWorkflow(workflowId: String): Result<Workflow> {
        val result = api.getWorkflow(workflowId)
        return result.map { it.toDetailsItem() }
    }

    override suspend fun getWorkflowsForFile(filter: WorkflowFilter, fileId: String): Result<List<WorkflowSummary>> {
        val result = api.getWorkflowsAssociatedWithFile(fileId, filter.toApi())
        // This response exposes its items as result rather than results.
        return result.map { it.result.map { it.toWorkflowItem() } }
    }

    override suspend fun getWorkflowsICreated(
        status: WorkflowStatus?,
        offset: Int,
        limit: Int
    ): Result<List<WorkflowSummary>> {
        // Restricted to the MY_WORKFLOWS view, with empty assignee and completion-status filters
        // and the same due-date descending sort.
        val result = api.getWorkflows(
            viewType = ViewType.MY_WORKFLOWS,
            creatorId = -1,
            assigneeId = emptyList(),
            status = listOfNotNull(status?.toApi()),
            completionStatus = emptyList(),
            sortBy = ApiSortField.DUE_DATE,
            sortDirection = SortDirectionType.DESC,
            offset = offset,
            limit = limit
        )
        return result.map {
            it.results.map {
                WorkflowSummary(
                    workflowId = it.id,
                    title = it.name,
                    description = it.description,
                    entityInfo = EntityInfo.fromApiEntityInfo(it.entities),
                    assignees = (listOfNotNull(it.creator) + it.assignees).distinctAssignees(),
                    currentStep = it.currentStepNum,
                    stepsCount = it.totalSteps,
                    dueDate = it.dueDate,
                    status = it.status.fromApiWorkflowStatus(),
                    completionStatus = it.completionStatus.fromApiCompletionStatus(),
                    imposedRestriction = it.capabilities.toRestriction(),
                )
            }
        }
    }
}
