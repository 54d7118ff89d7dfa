/*
 * Decodes a delete result; trashItemId uses its own name as JSON key.
 */
package app.upload2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteResponse(
    val trashItemId: String,
    @SerialName("parent_folder_path") val parentFolderPath: String
)
