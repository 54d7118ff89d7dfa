/*
 * Holds one workflow step as a serializable value: identity, type, status, Long timestamps, tasks,
 * comments, approval reasons and required capabilities.
 */
package workflow.response

import capability.StepCapability
import app.text.empty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.StatusType
import workflow.model2.TaskType

/**
 * The class-level serial name, not the package, names this type when serialized, and capabilities
 * uses the key requiredCapabilities.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowStep")
data class WorkflowStep(
  val id: String,
  val name: String,
  val description: String = String.empty(),
  val type: TaskType = TaskType.UNKNOWN,
  val status: StatusType = StatusType.UNKNOWN,
  val dueDate: Long = 0,
  val startDate: Long = 0,
  val completionDate: Long?,
  val signatureRequired: Boolean?,
  val tasks: List<WorkflowTaskInfo>,
  val comments: List<WorkflowComment> = emptyList(),
  val approvalReasons: List<String> = emptyList(),
  @SerialName("requiredCapabilities") val capabilities: List<StepCapability>
)
