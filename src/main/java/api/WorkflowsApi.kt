/*
 * Declares the suspending workflow calls: fetching one workflow, paging workflows and workflow
 * tasks, listing the workflows tied to a file, and acting on a workflow or task. Every call
 * returns a Result, so a caller checks for success or failure rather than getting a bare value.
 * The calls that change state return Result<Unit> and carry nothing back beyond that outcome. The
 * reads return response types from workflow.response.
 */
package api

import workflow.response.GetWorkflowResponse
import workflow.response.GetWorkflowsAssociatedWithFileResponse
import workflow.response.GetWorkflowsResponse
import workflow.response.GetWorkflowsTasksResponse
import workflow.response.PostWorkflowCommentResponse
import workflow.model2.ApiSortField
import workflow.model2.CompletionStatusType
import workflow.model2.FileViewType
import workflow.model2.SortDirectionType
import workflow.model2.StatusType
import workflow.model2.TaskType
import workflow.model2.ViewType
import workflow.request.CompleteWorkflowTaskRequest
import workflow.request.WorkflowApprovalRequest
import workflow.request.WorkflowCommentRequest
import workflow.request.WorkflowOperationRequest

/**
 * Written from its implementation KtorWorkflowApi (no declaration was in the sources): the
 * workflow endpoints under rest/public/mobile/2.0/workflows.
 */
interface WorkflowsApi {
    suspend fun getWorkflow(workflowId: String): Result<GetWorkflowResponse>

    /**
     * limit and offset pick one page of the list. Each list parameter carries several values to
     * filter by, and is sent together with viewType, creatorId and the sort field and direction.
     */
    suspend fun getWorkflows(
        viewType: ViewType,
        creatorId: Int,
        assigneeId: List<Long>,
        status: List<StatusType>,
        completionStatus: List<CompletionStatusType>,
        sortBy: ApiSortField,
        sortDirection: SortDirectionType,
        limit: Int,
        offset: Int
    ): Result<GetWorkflowsResponse>

    /**
     * Pages tasks by limit and offset in the same way getWorkflows pages workflows.
     */
    suspend fun getWorkflowsTasks(
        assignorId: List<Int>,
        status: List<StatusType>,
        taskType: List<TaskType>,
        sortBy: ApiSortField,
        sortDirection: SortDirectionType,
        limit: Int,
        offset: Int
    ): Result<GetWorkflowsTasksResponse>

    suspend fun cancelWorkflow(workflowId: String, message: WorkflowOperationRequest): Result<Unit>

    suspend fun getWorkflowsAssociatedWithFile(groupId: String, viewType: FileViewType): Result<GetWorkflowsAssociatedWithFileResponse>

    suspend fun completeWorkflowTask(workflowId: String, taskId: String, complete: CompleteWorkflowTaskRequest): Result<Unit>

    suspend fun addCommentToWorkflow(workflowId: String, comment: WorkflowCommentRequest): Result<PostWorkflowCommentResponse>

    suspend fun workflowsReviewApproveFreeze(workflowId: String): Result<Unit>

    /**
     * Needs both a status and a completion status code from the caller.
     */
    suspend fun workflowsReviewApproveUnfreeze(workflowId: String, completionStatus: StatusType, completionStatusCode: CompletionStatusType): Result<Unit>

    suspend fun workflowsReviewApproveRendition(workflowId: String, entryId: String, signaturePageOnly: Boolean): Result<Unit>

    /**
     * approval is nullable, so a caller may pass no approval request at all.
     */
    suspend fun workflowsReviewApproveTask(workflowId: String, taskId: String, approval: WorkflowApprovalRequest?): Result<Unit>
}
