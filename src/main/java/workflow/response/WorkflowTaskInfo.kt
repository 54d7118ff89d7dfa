package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.StatusType
import workflow.model2.TaskType
import workflow.model2.User2

/**
 * The serial name, not the Kotlin class name, identifies this type in polymorphic JSON; missing
 * type, status or dates decode as UNKNOWN or 0.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowTaskInfo")
data class WorkflowTaskInfo(
    val id: String, //id tasku
    val type: TaskType = TaskType.UNKNOWN, //typ tasku
    val status: StatusType = StatusType.UNKNOWN, //status tasku
    val dueDate: Long = 0,//termin zakończenia tasku
    val creationDate: Long = 0, //data powstania tasku
    val completionDate: Long?,//data faktycznego zakończenia tasku
    val assignee: User2?,//user wykonujący task
)
