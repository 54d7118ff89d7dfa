/*
 * Holds one workflow's details for kotlinx.serialization, bundling its status, dates, creator,
 * steps, linked entities and required capabilities.
 */
package workflow.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import workflow.model2.CompletionStatusType
import workflow.model2.CompletionStatusTypeSerializer
import workflow.model2.StatusType
import workflow.model2.User2
import workflow.model2.WorkflowEntityInfo
import capability.WorkflowCapability
import app.text.empty

/**
 * Properties without a default, including the nullable reasonForChange, completionDate and
 * creator, must be present when decoding; capabilities use the key requiredCapabilities, and
 * completion status goes through its own serializer.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.GetWorkflowResponse")
data class GetWorkflowResponse(
    val id: String,
    val name: String,
    val description: String = String.empty(),
    val reasonForChange: String?,
    val status: StatusType = StatusType.UNKNOWN,
    @Serializable(with = CompletionStatusTypeSerializer::class)
    val workflowCompletionStatus: CompletionStatusType = CompletionStatusType.UNSET,
    val creationDate: Long = 0L,
    val completionDate: Long?,
    val creator: User2?,
    val steps: List<WorkflowStep>,
    val entities: List<WorkflowEntityInfo>,
    @SerialName("requiredCapabilities") val capabilities: List<WorkflowCapability>,
)
