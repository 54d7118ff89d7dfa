/*
 * Serializable response listing the workflows linked to a file, together with their counts.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name replaces the Kotlin class name when this type is encoded polymorphically.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.response.GetWorkflowsAssociatedWithFileResponse")
data class GetWorkflowsAssociatedWithFileResponse(
    val result: List<WorkflowsAssociatedWithFile>,
    val count: FileWorkflowCount
)
