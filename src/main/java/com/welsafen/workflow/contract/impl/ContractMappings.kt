/*
 * Converts in both directions between the app's workflow.model enums and the API's workflow.model2
 * enums. Each conversion is an exhaustive when, so adding a constant to either side requires
 * updating the matching function. The fromApi functions can lose detail: several API statuses
 * collapse into one app status, and some API statuses throw UnsupportedOperationException. The
 * toApi functions map each app constant to exactly one API constant.
 */
package com.welsafen.workflow.contract.impl

import workflow.model.ApprovalStatus
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.model.WorkflowFilter
import workflow.model.WorkflowStatus
import workflow.model2.TaskType as ApiTaskType
import workflow.model2.CompletionStatusType
import workflow.model2.FileViewType
import workflow.model2.StatusType

/**
 * UNSET becomes null, so callers can tell "no completion status yet" apart from UNKNOWN.
 */
fun CompletionStatusType.fromApiCompletionStatus(): ApprovalStatus? {
    return when (this) {
        CompletionStatusType.APPROVED -> ApprovalStatus.APPROVED
        CompletionStatusType.REJECTED -> ApprovalStatus.REJECTED
        CompletionStatusType.UNKNOWN -> ApprovalStatus.UNKNOWN
        CompletionStatusType.UNSET -> null
    }
}

/**
 * currentStatus only affects NOT_STARTED. A task already CANCELED locally stays CANCELED when the
 * API reports NOT_STARTED, while any other currentStatus, including the default null, gives
 * NOT_STARTED.
 */
fun StatusType.fromApiTaskStatus(currentStatus: TaskStatus? = null): TaskStatus {
    return when (this) {
        StatusType.IN_PROGRESS -> TaskStatus.IN_PROGRESS
        StatusType.COMPLETED -> TaskStatus.COMPLETED
        // SUSPENDED has no TaskStatus counterpart, so any caller converting raw API data can hit
        // this exception.
        StatusType.SUSPENDED -> throw UnsupportedOperationException("Unsupported StatusType: SUSPENDED")
        StatusType.APPROVED -> TaskStatus.APPROVED
        StatusType.REJECTED -> TaskStatus.REJECTED
        StatusType.CANCELLED -> TaskStatus.CANCELED
        StatusType.NOT_STARTED -> if (currentStatus == TaskStatus.CANCELED) TaskStatus.CANCELED else TaskStatus.NOT_STARTED
        // Both CANCELLED and BEING_CANCELLED become CANCELED, so TaskStatus.toApi sends back
        // CANCELLED, never BEING_CANCELLED.
        StatusType.BEING_CANCELLED -> TaskStatus.CANCELED
        StatusType.UNKNOWN -> TaskStatus.UNKNOWN
    }
}

internal fun ApiTaskType.fromApiTaskType(): TaskType {
    return when (this@fromApiTaskType) {
        ApiTaskType.TODO -> TaskType.TODO
        ApiTaskType.REVIEW -> TaskType.REVIEW
        ApiTaskType.APPROVAL -> TaskType.APPROVAL
        ApiTaskType.UNKNOWN -> TaskType.UNKNOWN
    }
}

/**
 * WorkflowStatus has no approved, rejected or suspended state, so those three API values throw an
 * exception that names the constant.
 */
fun StatusType.fromApiWorkflowStatus(): WorkflowStatus {
    return when (this) {
        StatusType.IN_PROGRESS -> WorkflowStatus.IN_PROGRESS
        StatusType.COMPLETED -> WorkflowStatus.COMPLETED
        StatusType.APPROVED,
        StatusType.REJECTED,
        StatusType.SUSPENDED -> throw UnsupportedOperationException("Unsupported StatusType: $this")

        StatusType.CANCELLED -> WorkflowStatus.CANCELED
        // WorkflowStatus has no not-started state, so a workflow that has not started is reported
        // as IN_PROGRESS.
        StatusType.NOT_STARTED -> WorkflowStatus.IN_PROGRESS
        StatusType.BEING_CANCELLED -> WorkflowStatus.CANCELED
        StatusType.UNKNOWN -> WorkflowStatus.UNKNOWN
    }
}

internal fun WorkflowFilter.toApi(): FileViewType {
    return when (this) {
        WorkflowFilter.MY_WORKFLOWS -> FileViewType.MY_WORKFLOWS
        WorkflowFilter.ALL -> FileViewType.ALL
        WorkflowFilter.ACTIVE -> FileViewType.ACTIVE
        WorkflowFilter.COMPLETED -> FileViewType.COMPLETED
    }
}

/**
 * No TaskStatus maps to SUSPENDED or BEING_CANCELLED, so those values are never sent.
 */
internal fun TaskStatus.toApi(): StatusType {
    return when (this@toApi) {
        TaskStatus.CANCELED -> StatusType.CANCELLED
        TaskStatus.IN_PROGRESS -> StatusType.IN_PROGRESS
        TaskStatus.COMPLETED -> StatusType.COMPLETED
        TaskStatus.APPROVED -> StatusType.APPROVED
        TaskStatus.REJECTED -> StatusType.REJECTED
        TaskStatus.NOT_STARTED -> StatusType.NOT_STARTED
        TaskStatus.UNKNOWN -> StatusType.UNKNOWN
    }
}

internal fun TaskType.toApi(): ApiTaskType {
    return when (this@toApi) {
        TaskType.TODO -> ApiTaskType.TODO
        TaskType.REVIEW -> ApiTaskType.REVIEW
        TaskType.APPROVAL -> ApiTaskType.APPROVAL
        TaskType.UNKNOWN -> ApiTaskType.UNKNOWN
    }
}

internal fun WorkflowStatus.toApi(): StatusType {
    return when (this@toApi) {
        WorkflowStatus.IN_PROGRESS -> StatusType.IN_PROGRESS
        WorkflowStatus.COMPLETED -> StatusType.COMPLETED
        WorkflowStatus.CANCELED -> StatusType.CANCELLED
        WorkflowStatus.UNKNOWN -> StatusType.UNKNOWN
    }
}
