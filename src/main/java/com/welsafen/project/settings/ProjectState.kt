/*
 * Models the project screen's load states; only ProjectLoaded carries data, the project info.
 */
package com.welsafen.project.settings

import app.model.address.ProjectCfsModel as ProjectInfo

sealed class ProjectState {
    class ProjectLoaded(val project: ProjectInfo) : ProjectState()
    object LoadingState : ProjectState()
    object ErrorState : ProjectState()

    object EmptyState : ProjectState()
}
