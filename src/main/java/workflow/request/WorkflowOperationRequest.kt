/*
 * Serializable body for a workflow operation; its only field, message, may be null.
 */
package workflow.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.request.WorkflowOperationRequest")
data class WorkflowOperationRequest(
    val message: String?
)
