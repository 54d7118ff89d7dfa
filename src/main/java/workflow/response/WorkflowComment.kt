/*
 * Serializable comment record with the same fields as the post response.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.User2

/**
 * Missing tags or timestamp decode as an empty list or 0; other fields stay required.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowComment")
data class WorkflowComment(
    val id: String,
    val message: String,
    val tags: List<String> = emptyList(),
    val timestamp: Long = 0,
    val author: User2,
    val mentioned: Map<String, User2>
)
