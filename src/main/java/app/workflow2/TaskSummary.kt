/*
 * Holds a task's short view with its workflow id, entity info, assignees and an optional
 * TaskRestrictionType restriction; unlike TaskDetails, it is not Serializable.
 */
package app.workflow2

import workflow.model.TaskStatus
import workflow.model.TaskType

class TaskSummary(
    val id: String,
    val workflowId: String,
    val title: String,
    val description: String,
    val entityInfo: EntityInfo,
    val assignees: List<Assignee>,
    val taskType: TaskType,
    val dueDate: Long,
    val status: TaskStatus,
    val imposedRestriction: Restriction<TaskRestrictionType>?
)
