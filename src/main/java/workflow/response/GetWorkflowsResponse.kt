/*
 * Serializable page of workflows whose totalCount is set on its own and is not derived from the
 * size of results.
 */
package workflow.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import workflow.model2.Workflow

@Serializable
@SerialName("com.welsafen.workflow.model.response.GetWorkflowsResponse")
data class GetWorkflowsResponse(
    val results: List<Workflow>,
    val totalCount: Int
)
