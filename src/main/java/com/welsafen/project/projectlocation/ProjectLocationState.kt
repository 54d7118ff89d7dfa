/*
 * Either no project is chosen, or one is selected with a folder location that may be null.
 */
package com.welsafen.project.projectlocation

import app.projectfolders.model.ProjectFolderLocation

sealed interface ProjectLocationState {
    class ProjectSelected(val projectId: String, val model: ProjectFolderLocation?) : ProjectLocationState
    object Idle : ProjectLocationState
}
