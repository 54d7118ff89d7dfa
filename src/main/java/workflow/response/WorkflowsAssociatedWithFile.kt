/*
 * Describes, as a kotlinx.serialization record, a workflow tied to a file: its identity, status,
 * dates, creator, steps, linked entities and required capabilities.
 */
package workflow.response

import capability.WorkflowCapability
import app.text.empty
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.CompletionStatusType
import workflow.model2.StatusType
import workflow.model2.User2
import workflow.model2.WorkflowEntityInfo

/**
 * The capabilities property is read and written under the key requiredCapabilities. Properties
 * with defaults may be missing from input, but reasonForChange, completionDate and creator have no
 * default, so they must be present, even as null.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowsAssociatedWithFile")
data class WorkflowsAssociatedWithFile(
    val id: String,
    val name: String,
    val description: String = String.empty(),
    val reasonForChange: String?,
    val status: StatusType = StatusType.UNKNOWN,
    val workflowCompletionStatus: CompletionStatusType = CompletionStatusType.UNSET,
    val creationDate: Long = 0,
    val completionDate: Long?,
    val creator: User2?,
    val steps: List<WorkflowStep>,
    val entities: List<WorkflowEntityInfo>,
    @SerialName("requiredCapabilities")
    val capabilities: List<WorkflowCapability>
)
