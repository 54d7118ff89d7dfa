package com.welsafen.workflow.contract.impl

import app.workflow2.EntityInfo
import app.workflow2.TaskSummary
import items.Workflow
import app.workflow2.WorkflowSummary
import com.welsafen.workflow.KtorWorkflowApi
import contract.WorkflowQueries
import workflow.model.TaskStatus
import model.TaskType
import workflow.model.WorkflowFilter
import workflow.model.WorkflowStatus
import workflow.model2.ApiSortField
import workflow.model2.SortDirectionType
import workflow.model2.ViewType

/**
 * Adapts KtorWorkflowApi responses to the WorkflowQueries contract. The client is built on the
 * first query, not at construction, and keeps demoModeEnabled for the life of this instance.
 */
class Queries(private val demoModeEnabled: Boolean) : WorkflowQueries {

    private val api by lazy { KtorWorkflowApi(demoModeEnabled) }

    override suspend fun getTasksAssignedToMe(
        status: TaskStatus?,
        type: TaskType?,
        offset: Int,
        limit: Int
    ): Result<List<TaskSummary>> {
        // A null filter becomes an empty list rather than a list holding null. Results come newest
        // due date first.
        val result = api.getWorkflowsTasks(
            statusTypes = listOfNotNull(status?.toApi()),
            taskTypes = listOfNotNull(type?.toApi()),
            sort = ApiSortField.DUE_DATE,
            direction = SortDirectionType.DESC,
            offset = offset,
            limit = limit,
        )
        // An API failure passes through untouched. Result.map does not catch, so an exception
        // thrown while mapping escapes this suspend call instead of becoming a failed Result.
        return result.map {
            it.results.map {
                TaskSummary(
                    taskId = it.id,
                    workflowId = it.workflow.id,
                    taskName = it.name,
                    taskDescription = it.description,
                    entityInfo = EntityInfo.fromApiEntityInfo(it.entities),
                    sender = distinctAssignees(listOf(it.assignor, it.assignee)),
                    type = it.taskType.fromApiTaskType(),
                    dueTime = it.dueDate,
                    status = it.status.fromApiTaskStatus(),
                    restriction = it.capabilities.toRestriction()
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
        return result.map { it.result.map { it.toWorkflowItem() } }
    }

    override suspend fun getWorkflowsICreated(
        status: WorkflowStatus?,
        offset: Int,
        limit: Int
    ): Result<List<WorkflowSummary>> {
        val result = api.getWorkflows(
            viewType = ViewType.MY_WORKFLOWS,
            statusTypes = listOfNotNull(status?.toApi()),
            sort = ApiSortField.DUE_DATE,
            direction = SortDirectionType.DESC,
            offset = offset,
            limit = limit
        )
        return result.map {
            it.results.map {
                WorkflowSummary(
                    workflowId = it.id,
                    workflowName = it.name,
                    workflowDescription = it.description,
                    entityInfo = EntityInfo.fromApiEntityInfo(it.entities),
                    sender = distinctAssignees(listOfNotNull(it.creator) + it.assignees),
                    currentStepNumber = it.currentStepNum,
                    totalSteps = it.totalSteps,
                    dueTime = it.dueDate,
                    status = it.status.fromApiWorkflowStatus(),
                    approvalStatus = it.completionStatus.fromApiCompletionStatus(),
                    restriction = it.capabilities.toRestriction(),
                )
            }
        }
    }
}
