package com.welsafen.workflow.contract

import workflow.model.MentionStatus

/**
 * The workflow actions a user takes on a step (comment, approve, complete, reject, cancel), as the
 * completion and comment screens call them; WorkflowOperations implements it over the workflow API.
 */
interface WorkflowApi {
    suspend fun addComment(workflowId: String, stepId: String, comment: String): Result<MentionStatus>

    suspend fun approveTask(workflowId: String, taskId: String, comment: String?): Result<Unit>

    suspend fun approveTaskWithSignature(
        workflowId: String,
        taskId: String,
        signerName: String,
        signature: String,
        comment: String?,
    ): Result<Unit>

    suspend fun cancel(workflowId: String, message: String?): Result<Unit>

    suspend fun completeReviewTask(workflowId: String, taskId: String, comment: String?): Result<Unit>

    suspend fun completeTodoTask(workflowId: String, taskId: String, comment: String?): Result<Unit>

    suspend fun rejectApprovalTask(workflowId: String, taskId: String, comment: String?): Result<Unit>

    suspend fun reviewApproveRendition(workflowId: String, renditionId: String, isApproved: Boolean): Result<Unit>
}

/**
 * Hands the workflow screens their WorkflowApi.
 */
object WorkflowOperationsProvider {
    fun provideWorkflowOperations(): WorkflowApi = com.welsafen.workflow.contract.impl.WorkflowOperations()
}
