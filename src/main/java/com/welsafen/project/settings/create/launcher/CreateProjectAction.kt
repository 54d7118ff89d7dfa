/*
 * Serializable sealed actions that tell the project-creation screen whether to create a new
 * project or to mark an existing folder as one.
 */
package com.welsafen.project.settings.create.launcher

import java.io.Serializable

sealed class CreateProjectAction : Serializable {
    data class CreateNew(
        val folderId: String,
        val templateId: String?
    ) : CreateProjectAction()

    /**
     * folderName holds the last path segment, which the launcher takes from the folder path.
     */
    data class MarkExisting(
        val folderId: String,
        val folderName: String
    ) : CreateProjectAction()
}
