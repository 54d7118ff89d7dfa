/*
 * Serializable body for completing a workflow task, carrying the chosen action and an optional
 * message.
 */
package workflow.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.CompleteTaskActionType as CompleteWorkflowTaskActionType

/**
 * The explicit SerialName fixes the serialized type name, so moving or renaming this class leaves
 * its wire name unchanged.
 */
@Serializable
@SerialName("com.welsafen.workflow.model.request.CompleteWorkflowTaskRequest")
data class CompleteWorkflowTaskRequest(
    val action: CompleteWorkflowTaskActionType,
    val message: String?
)
