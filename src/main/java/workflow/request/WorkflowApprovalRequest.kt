/*
 * Serializable approval body: the reason may be null, while username and password are both
 * required.
 */
package workflow.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.request.WorkflowApprovalRequest")
data class WorkflowApprovalRequest(
    val reason: String?,
    val username: String,
    val password: String
)
