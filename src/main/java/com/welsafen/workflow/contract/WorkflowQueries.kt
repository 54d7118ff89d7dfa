package com.welsafen.workflow.contract

import app.workflow2.TaskSummary
import app.workflow2.Workflow
import app.workflow2.WorkflowSummary
import com.welsafen.workflow.contract.impl.Queries
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowFilter
import workflow.model.WorkflowStatus

/**
 * The workflow reads the Workflows tab and the workflow screens make; Queries implements it over the
 * workflow API. An offset or limit of -1 leaves it unset.
 */
interface WorkflowQueries {
    suspend fun getTasksAssignedToMe(
        status: TaskStatus?,
        type: TaskType?,
        offset: Int = -1,
        limit: Int = -1
    ): Result<List<TaskSummary>>

    suspend fun getWorkflow(workflowId: String): Result<Workflow>

    suspend fun getWorkflowsForFile(filter: WorkflowFilter, fileId: String): Result<List<WorkflowSummary>>

    suspend fun getWorkflowsICreated(
        status: WorkflowStatus?,
        offset: Int = -1,
        limit: Int = -1
    ): Result<List<WorkflowSummary>>
}

/**
 * Hands the workflow service and screens their WorkflowQueries.
 */
object WorkflowQueriesFactory {
    fun provideWorkflowQueries(): WorkflowQueries = Queries(demoModeEnabled = false)
}
