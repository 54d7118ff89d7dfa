/*
 * Holds one workflow task as a serializable value that joins its dates, status and type with its
 * workflow, assignor, assignee, linked entities and required capabilities.
 */
package workflow.response

import app.text.empty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.EntityInfo
import workflow.model2.StatusType
import workflow.model2.TaskType
import workflow.model2.User2
import capability.StepCapability

/**
 * Properties with defaults may be absent from input. The capabilities list is read and written
 * under the key requiredCapabilities.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowTask")
data class WorkflowTask(
    val id: String,
    val name: String,
    val description: String = String.empty(),
    val creationDate: Long = 0L,
    val dueDate: Long = 0L,
    val completionDate: Long?,
    val taskDisplayId: Long = 0L,
    val status: StatusType = StatusType.UNKNOWN,
    val taskType: TaskType = TaskType.UNKNOWN,
    val workflow: WorkflowInfo,
    val assignor: User2,
    val assignee: User2,
    val entities: List<EntityInfo>,
    @SerialName("requiredCapabilities")
    val capabilities: List<StepCapability>
) {
    /**
     * The empty companion lets other code declare extension functions on WorkflowTask.Companion.
     */
    companion object
}
