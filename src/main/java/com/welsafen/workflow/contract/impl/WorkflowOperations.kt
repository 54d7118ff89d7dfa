package com.welsafen.workflow.contract.impl

import com.welsafen.core.http.BadResponseException
import com.welsafen.workflow.KtorWorkflowApi
import com.welsafen.workflow.contract.WorkflowApi
import workflow.model.MentionStatus
import workflow.model2.CompleteTaskActionType
import workflow.request.CompleteWorkflowTaskRequest
import workflow.request.WorkflowApprovalRequest
import workflow.request.WorkflowCommentRequest
import workflow.request.WorkflowOperationRequest

class WorkflowOperations : WorkflowApi {
    /**
     * The client is built on first use and then reused by every method of this instance.
     */
    private val api: KtorWorkflowApi by lazy { KtorWorkflowApi() }

    /**
     * Add comment to workflow
     *
     * @param workflowId the Workflow ID
     * @param stepId the step the comment belongs to
     * @param comment the comment you'd like to submit
     * @return the result of the request
     */
    override suspend fun addComment(
        workflowId: String,
        stepId: String,
        comment: String,
    ): Result<MentionStatus> {
        // Only "\n" is replaced, so "a\r\nb" is sent as "a\r<br/>b".
        val body = WorkflowCommentRequest(
            // line breaks are sent as HTML breaks
            stepId = stepId, message = comment.replace("\n", "<br/>")
        )
        val result = api.addCommentToWorkflow(workflowId, body)
        // Any success becomes SUCCESS and the response value is dropped. A BadResponseException
        // whose message matches exactly becomes a successful NON_ACTOR_MENTIONED, so callers can
        // tell the user who cannot be mentioned. Any other error is rethrown inside
        // recoverCatching, so the Result stays a failure carrying that same error.
        return result
            .map { MentionStatus.SUCCESS }
            .recoverCatching { error ->
                if (error is BadResponseException &&
                    error.errorMessage == "Only workflow actors can be mentioned in the comment"
                ) {
                    MentionStatus.NON_ACTOR_MENTIONED
                } else {
                    throw error
                }
            }
    }

    override suspend fun approveTask(
        workflowId: String,
        taskId: String,
        comment: String?,
    ): Result<Unit> {
        // Passes null as the body, where approveTaskWithSignature passes the signer's credentials.
        return api.workflowsReviewApproveTask(workflowId, taskId, null)
    }

    override suspend fun approveTaskWithSignature(
        workflowId: String,
        taskId: String,
        signerName: String,
        signature: String,
        comment: String?,
    ): Result<Unit> {
        // The signature goes in the password field and the comment in reason, which may be null.
        val body = WorkflowApprovalRequest(
            username = signerName,
            reason = comment,
            password = signature,
        )

        return api.workflowsReviewApproveTask(workflowId, taskId, body)
    }

    /**
     * Cancel a Workflow
     *
     * @param workflowId the workflow id
     * @param message the reason given for cancelling
     * @return the result of the request
     */
    override suspend fun cancel(workflowId: String, message: String?): Result<Unit> {
        val op = WorkflowOperationRequest(message = message)
        // A null message is passed through in the request as is.
        return api.cancelWorkflow(workflowId, op)
    }

    override suspend fun completeReviewTask(
        workflowId: String,
        taskId: String,
        comment: String?,
    ): Result<Unit> {
        return api.completeWorkflowTask(
            workflowId = workflowId,
            taskId = taskId,
            complete = CompleteWorkflowTaskRequest(
                action = CompleteTaskActionType.REVIEW,
                message = comment,
            )
        )
    }

    override suspend fun completeTodoTask(
        workflowId: String,
        taskId: String,
        comment: String?,
    ): Result<Unit> {
        // Same call as completeReviewTask, but with the COMPLETE action.
        return api.completeWorkflowTask(
            workflowId = workflowId,
            taskId = taskId,
            complete = CompleteWorkflowTaskRequest(
                action = CompleteTaskActionType.COMPLETE,
                message = comment,
            )
        )
    }

    override suspend fun rejectApprovalTask(
        workflowId: String,
        taskId: String,
        comment: String?,
    ): Result<Unit> {
        // Rejection is sent as a task completion with the REJECT action, not through the approve
        // endpoint.
        return api.completeWorkflowTask(
            workflowId = workflowId,
            taskId = taskId,
            complete = CompleteWorkflowTaskRequest(
                action = CompleteTaskActionType.REJECT,
                message = comment,
            )
        )
    }

    /**
     * The approval flag is passed through unchanged, and so is the client's Result.
     */
    override suspend fun reviewApproveRendition(
        workflowId: String,
        renditionId: String,
        isApproved: Boolean,
    ): Result<Unit> = api.workflowsReviewApproveRendition(workflowId, renditionId, isApproved)
}
