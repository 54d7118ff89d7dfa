/*
 * Holds the serializable result of creating a project: its id, project folder id, folder name and
 * path.
 */
package app.model.address

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.projectfolders.api.model.project.CreateProjectResponse")
data class CreateProjectResponse(
    val projectId: String,
    val projectFolderId: String,
    val folderName: String,
    val path: String,
)
