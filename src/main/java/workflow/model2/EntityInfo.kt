/*
 * Describes a workflow entity. If the type field is absent from the input, it decodes as UNKNOWN.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.workflow.model.EntityInfo")
data class EntityInfo(
    val id: String?,
    val path: String?,
    val name: String?,
    val type: EntityType = EntityType.UNKNOWN
)
