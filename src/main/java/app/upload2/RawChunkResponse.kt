/*
 * Response model for a raw chunk upload, decoded by kotlinx.serialization; JSON keys such as
 * group_id map to camelCase properties, and a missing conflict_resolution_path decodes as null.
 */
package app.upload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.upload.api.model.respons.RawChunkResponse")
data class RawChunkResponse(
    @SerialName("checksum")
    val checksum: String,
    @SerialName("path")
    val path: String,
    @SerialName("group_id")
    val groupId: String,
    @SerialName("entry_id")
    val entryId: String,
    @SerialName("conflict_resolution_path")
    val conflictResolutionPath: String? = null,
)
