/*
 * Carries a task's full record as a Serializable value: type, status, Long timestamps,
 * per-assignee tasks, comments, approval reasons and an optional TaskRestrictionType restriction.
 */
package app.workflow2

import java.io.Serializable
import workflow.model.TaskStatus
import workflow.model.TaskType

class TaskDetails(
    val id: String,
    val name: String,
    val description: String,
    val type: TaskType,
    val status: TaskStatus,
    val dueDate: Long,
    val startDate: Long,
    val completionDate: Long?,
    val signatureRequired: Boolean,
    val assigneeTasks: List<Task2>,
    val comments: List<Comment>,
    val approvalReasons: List<String>,
    val imposedRestriction: Restriction<TaskRestrictionType>?
): Serializable
