/*
 * Serializable wrapper for an optional LinkedResources, which is null when absent from input.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.Self")
data class Self(
	val linkedResources: LinkedResources? = null
)
