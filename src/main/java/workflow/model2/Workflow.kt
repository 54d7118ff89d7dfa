/*
 * Defines a workflow record for kotlinx.serialization, with fixed serial names so the encoded type
 * identifiers don't depend on the Kotlin package; the approval-type enum is nested inside it.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import capability.WorkflowCapability

/**
 * Missing type, status or completionStatus decode to UNKNOWN or UNSET, while every other field
 * must be present; capabilities is encoded under the key requiredCapabilities.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.Workflow")
data class Workflow(val id: String, val name: String, val description: String, val reasonForChange: String?,
                    val creationDate: Long, val dueDate: Long?, val completionDate: Long?, val workflowDisplayId: Long,
                    val type: ApproveType = ApproveType.UNKNOWN, val status: StatusType = StatusType.UNKNOWN,
                    @Serializable(CompletionStatusTypeSerializer::class)
                    val completionStatus: CompletionStatusType = CompletionStatusType.UNSET, val creator: User2?,
                    val currentStepNum: Int, val totalSteps: Int, val currentStepProgress: Int, val assignees: List<User2>,
                    val entities: List<EntityInfo>, @SerialName("requiredCapabilities") val capabilities: List<WorkflowCapability>) {

  @Serializable
  @SerialName("com.welsafen.workflow.model.Workflow.ApproveType")
  enum class ApproveType(val value: String) {
    /**
     * Each constant's value string matches its name.
     */
    REVIEW_APPROVE("REVIEW_APPROVE"), TODO("TODO"), APPROVAL("APPROVAL"),
    UNKNOWN("UNKNOWN")
  }

  /**
   * Empty, so that functions can be declared as extensions on Workflow.Companion.
   */
  companion object
}
