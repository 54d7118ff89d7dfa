/*
 * Decodes a copy result whose path, group and folder ids may each be null.
 */
package app.upload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CopyResponse(
    val path: String?,
    @SerialName("group_id")
    val groupId: String?,
    @SerialName("folder_id")
    val folderId: String?
)
