/*
 * Serializable comment body tying a required message to the workflow step identified by stepId.
 */
package workflow.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.request.WorkflowCommentRequest")
data class WorkflowCommentRequest(
    val stepId: String,
    val message: String
)
