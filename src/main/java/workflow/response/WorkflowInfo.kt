/*
 * Carries a workflow's id and name as a kotlinx-serializable response value.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the serial name used as this class's polymorphic type discriminator.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.WorkflowInfo")
data class WorkflowInfo(
    val id: String,
    val name: String
)
