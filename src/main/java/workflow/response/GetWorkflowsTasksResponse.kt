/*
 * Serializable page of workflow tasks that carries totalCount separately from the returned results
 * list.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.response.GetWorkflowsTasksResponse")
data class GetWorkflowsTasksResponse(
    val results: List<WorkflowTask>,
    val totalCount: Int
)
