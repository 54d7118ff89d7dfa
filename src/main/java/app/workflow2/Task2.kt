/*
 * Serializable record of one workflow task; completionDate and assignee may be null, unlike the
 * Long due and creation dates.
 */
package app.workflow2

import java.io.Serializable
import workflow.model.TaskStatus
import workflow.model.TaskType

class Task2(
    val id: String,
    val type: TaskType,
    val status: TaskStatus,
    val dueDate: Long,
    val creationDate: Long,
    val completionDate: Long?,
    val assignee: Assignee?,
) : Serializable
