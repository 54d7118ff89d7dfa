/*
 * Serializable payload for a posted comment: text, tags, timestamp, author and mentioned users.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.User2

/**
 * Without defaults, every field must be present when decoding.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.PostWorkflowCommentResponse")
data class PostWorkflowCommentResponse(
    val id: String,
    val message: String,
    val tags: List<String>,
    val timestamp: Long,
    val author: User2,
    val mentioned: Map<String, User2>
)
