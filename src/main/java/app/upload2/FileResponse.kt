/*
 * Decodes a file result where conflictResolutionPath defaults to null when its key is absent,
 * unlike the other required fields.
 */
package app.upload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileResponse(
    val checksum: String,
    val path: String,
    @SerialName("group_id") val groupId: String,
    @SerialName("entry_id") val entryId: String,
    @SerialName("conflict_resolution_path") val conflictResolutionPath: String? = null,
)
