/*
 * Holds a workflow's metadata, its steps and its target entity, and reads comments out of those
 * steps.
 */
package app.workflow2

import workflow.model.ApprovalStatus
import workflow.model.WorkflowStatus

class Workflow(
    val workflowId: String,
    val title: String,
    val description: String,
    val reasonForChange: String?,
    val status: WorkflowStatus,
    val completionStatus: ApprovalStatus?,
    val creationDate: Long,
    val completionDate: Long?,
    val creator: Assignee?,
    val steps: List<TaskDetails>,
    val entityInfo: EntityInfo,
    val assignees: List<Assignee>,
    val currentStep: Int,
    val stepsCount: Int,
    val dueDate: Long,
    val imposedRestriction: Restriction<WorkflowRestrictionType>?,
) {

    /**
     * Joins every step's comments into one list, keeping step order.
     */
    fun getAllComments() = steps.flatMap { step -> step.comments }

    /**
     * Uses the first step whose id matches; an unknown id gives an empty list rather than null.
     */
    fun getCommentsById(stepId: String): List<Comment> =
        steps.firstOrNull { step -> step.id == stepId }?.comments ?: emptyList()
}
