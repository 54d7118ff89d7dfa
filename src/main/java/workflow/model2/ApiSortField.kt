/*
 * Enumerates the fields a list can be sorted by, each carrying its own name as value under a fixed
 * serial name.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.SortByType")
enum class ApiSortField(val value: String) {
	NAME("NAME"),
	CREATION_DATE("CREATION_DATE"),
	DUE_DATE("DUE_DATE"),
	COMPLETION_DATE("COMPLETION_DATE"),
	WORKFLOW_STATUS("WORKFLOW_STATUS"),
	WORKFLOW_COMPLETION_STATUS("WORKFLOW_COMPLETION_STATUS");
}
