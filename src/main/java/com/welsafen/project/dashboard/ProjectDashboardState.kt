/*
 * Describes the dashboard as one of four data-less singleton states or as Loaded. Loaded carries
 * the project, a logo flag, the folder location, and the bookmark and recent rows. Its
 * settingsEnabled flag decides whether the activity shows its menu items.
 */
package com.welsafen.project.dashboard

import filelist.SimpleFileRowItem as FileRowItem
import app.projectfolders.model.ProjectFolderLocation
import app.model.address.ProjectCfsModel as ProjectInfo

/**
 * UI state for the project dashboard screen.
 */
sealed class ProjectDashboardState {

    object NoInternet : ProjectDashboardState()

    object QuotaExceeded : ProjectDashboardState()

    object NotFound : ProjectDashboardState()

    object Loading : ProjectDashboardState()

    class Loaded(
        val project: ProjectInfo,
        val logoExists: Boolean,
        val location: ProjectFolderLocation?,
        val bookmarks: List<FileRowItem>,
        val recents: List<FileRowItem>,
        val settingsEnabled: Boolean,
    ) : ProjectDashboardState()
}
