/*
 * Converts workflow API responses into the app's models for the workflow list and for workflow
 * details. Both top-level mappers read the same step list to build a deduplicated assignee list, a
 * 1-based current step and the last step's due date. They also turn capabilities into an imposed
 * restriction. Steps, tasks, comments and users go through private per-type converters, and each
 * avatar path is prefixed with the client domain read from ClientInfoHolder.
 */
package com.welsafen.workflow.contract.impl

import workflow.model2.CompletionStatusType
import workflow.model2.StatusType
import workflow.model2.User2
import workflow.model2.TaskType as WorkflowTaskType
import app.workflow2.Assignee
import app.workflow2.Comment
import app.workflow2.EntityInfo
import app.workflow2.Task2
import app.workflow2.TaskDetails
import app.workflow2.Workflow
import app.workflow2.WorkflowSummary
import workflow.model.ApprovalStatus
import workflow.model.TaskStatus
import workflow.model.TaskType
import workflow.response.GetWorkflowResponse
import workflow.response.WorkflowComment
import workflow.response.WorkflowStep
import workflow.response.WorkflowTaskInfo
import workflow.response.WorkflowsAssociatedWithFile
import app.core.ClientInfoHolder

fun String.Companion.empty(): String = ""

/**
 * No separator is inserted between domain and path, so the receiver must supply any leading slash.
 */
fun String.concatWithDomain(): String =
    "https://" + ClientInfoHolder.clientInfo.domainUrl() + this

/**
 * Gathers assignees of every task in every step and drops tasks with no assignee. It then dedupes
 * by user id, keeping the first occurrence.
 */
fun List<WorkflowStep>.assignees(): List<Assignee> {
    return this
        .flatMap { it.tasks }
        .map { it.assignee }
        .filterNotNull()
        .distinctAssignees()
}

/**
 * Gives the index of the first in-progress step, or the last index when none is in progress. For
 * example, statuses [DONE, IN_PROGRESS, IN_PROGRESS] give 1. An empty list gives -1, so the
 * 1-based current step becomes 0.
 */
fun List<WorkflowStep>.currentStepIndex(): Int {
    val currentTaskIndex =
        this
            .indexOfFirst { it.status === StatusType.IN_PROGRESS }
    return if (currentTaskIndex == -1) this.lastIndex else currentTaskIndex
}

// Workflow List
fun WorkflowsAssociatedWithFile.toWorkflowItem(): WorkflowSummary {
    // steps.last() throws NoSuchElementException when the workflow has no steps, so this mapping
    // needs at least one step.
    return WorkflowSummary(
        workflowId = id,
        title = name,
        description = description,
        entityInfo = EntityInfo.fromApiWorkflowEntityInfo(entities),
        assignees = steps.assignees(),
        currentStep = steps.currentStepIndex() + 1,
        stepsCount = steps.size,
        dueDate = steps.last().dueDate,
        status = status.fromApiWorkflowStatus(),
        completionStatus = workflowCompletionStatus.fromApiCompletionStatus(),
        imposedRestriction = capabilities.toRestriction(),
    )
}

// Workflow details
private fun WorkflowStep.toStep(): TaskDetails {
    // A missing signatureRequired value is treated as false.
    return TaskDetails(
        id = id,
        name = name,
        description = description,
        type = type.toTaskType(),
        status = status.fromApiTaskStatus(),
        dueDate = dueDate,
        startDate = startDate,
        completionDate = completionDate,
        signatureRequired = signatureRequired ?: false,
        assigneeTasks =
            tasks.map {
                // The step's own status is passed in as context for deriving each assignee task's
                // status.
                it.toAssigneeTaskInfo(status.fromApiTaskStatus())
            },
        comments = comments.map { it.toCommentItem() },
        approvalReasons = approvalReasons,
        imposedRestriction = capabilities.toRestriction(),
    )
}

private fun WorkflowTaskInfo.toAssigneeTaskInfo(taskStatus: TaskStatus): Task2 {
    return Task2(
        id = id,
        type = type.toTaskType(),
        status = status.fromApiTaskStatus(taskStatus),
        dueDate = dueDate,
        creationDate = creationDate,
        completionDate = completionDate,
        assignee = assignee?.toParticipant(),
    )
}

private fun WorkflowComment.toCommentItem(): Comment {
    return Comment(
        id = id,
        message = message,
        tags = tags,
        timestamp = timestamp,
        author = author.toParticipant(),
        mentioned = mentioned.map { it.key to it.value.toParticipant() }.toMap(),
    )
}

/**
 * UNSET leaves the details completion status null, while the other three values map one to one.
 */
private fun CompletionStatusType.toDetailsCompletionStatusType(): ApprovalStatus? =
    when (this) {
        CompletionStatusType.APPROVED -> ApprovalStatus.APPROVED
        CompletionStatusType.REJECTED -> ApprovalStatus.REJECTED
        CompletionStatusType.UNKNOWN -> ApprovalStatus.UNKNOWN
        CompletionStatusType.UNSET -> null
    }

fun User2.toParticipant(): Assignee {
    // The linked avatar resource URL wins over the plain avatarUrl. The chosen path is made
    // absolute with the domain and stays null when neither exists.
    val url = this.self?.linkedResources?.itemAvatar?.url ?: this.avatarUrl
    return Assignee(
        id = id,
        username = username,
        firstName = firstName,
        lastName = lastName,
        email = email,
        avatarUrl = url?.let { it.concatWithDomain() },
    )
}

/**
 * Users are converted before deduping, so entries sharing an id collapse to the first one's
 * Assignee.
 */
fun List<User2>.distinctAssignees(): List<Assignee> {
    return map { it.toParticipant() }
        .distinctBy { it.id }
}

// Maps WorkflowTaskType to TaskType
private fun WorkflowTaskType.toTaskType() =
    when (this) {
        WorkflowTaskType.TODO -> TaskType.TODO
        WorkflowTaskType.APPROVAL -> TaskType.APPROVAL
        WorkflowTaskType.REVIEW -> TaskType.REVIEW
        WorkflowTaskType.UNKNOWN -> TaskType.UNKNOWN
    }

/**
 * Uses the same assignee, current step, step count and due date logic as the list mapping, so it
 * also needs a non-empty steps list. Unlike the list mapping, completion status here is null for
 * UNSET.
 */
fun GetWorkflowResponse.toDetailsItem(): Workflow {
    return Workflow(
        workflowId = id,
        title = name,
        description = description,
        reasonForChange = reasonForChange,
        status = status.fromApiWorkflowStatus(),
        completionStatus = this.workflowCompletionStatus.toDetailsCompletionStatusType(),
        creationDate = creationDate,
        completionDate = completionDate,
        creator = creator?.toParticipant(),
        steps = steps.map { it.toStep() },
        entityInfo = EntityInfo.fromApiWorkflowEntityInfo(this.entities),
        assignees = steps.assignees(),
        currentStep = steps.currentStepIndex() + 1,
        stepsCount = steps.size,
        dueDate = steps.last().dueDate,
        imposedRestriction = capabilities.toRestriction(),
    )
}
