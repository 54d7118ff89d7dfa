/*
 * Serializable record of a workflow entity's path, name, type, parent path, identifiers and size.
 */
package workflow.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key entityType fills type, which falls back to EntityType.UNKNOWN when that key
 * is absent.
 */
@Serializable
data class WorkflowEntityInfo(
    val path : String?,
    val name: String?,
    @SerialName("entityType")
    val type: EntityType = EntityType.UNKNOWN,
    val parentPath : String?,
    val entryId : String?,
    val groupId: String?,
    val folderId: String?,
    val size: Int?
)
