/*
 * Holds a workflow's short view: step position as currentStep and stepsCount, a nullable due date
 * and completion status, and an optional WorkflowRestrictionType restriction.
 */
package app.workflow2

import workflow.model.ApprovalStatus
import workflow.model.WorkflowStatus

class WorkflowSummary(
    val workflowId: String,
    val title: String,
    val description: String,
    val entityInfo: EntityInfo,
    val assignees: List<Assignee>,
    val currentStep: Int,
    val stepsCount: Int,
    val dueDate: Long?,
    val status: WorkflowStatus,
    val completionStatus: ApprovalStatus?,
    val imposedRestriction: Restriction<WorkflowRestrictionType>?
)
