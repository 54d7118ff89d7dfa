package com.welsafen.project.settings.create.launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.core.http.BadResponseException
import com.welsafen.project.settings.create.CreateProjectActivity
import com.welsafen.project.settings.create.launcher.CreateProjectAction.CreateNew
import com.welsafen.project.settings.create.launcher.CreateProjectAction.MarkExisting
import com.welsafen.projectfolders.api.ProjectsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ids.StringIds

object CreateProjectLauncher : KoinComponent {
    /**
     * Public so the receiving activity can read the action under the same key.
     */
    const val EXTRA_CREATE_FOLDER_DATA = "EXTRA_CREATE_FOLDER_DATA"

    /**
     * Koin resolves this lazily on first access, not when the object is created.
     */
    private val projectsApi: ProjectsApi by inject()

    /**
     * Validates that a new project can be created in the given location and starts
     * Create Project flow.
     * @receiver Fragment that is starting this flow. It's only used to get it's [Context]
     * @param folderId id of the folder the project will be created in
     * @param folderPath full path of the folder the project will be created in
     * @param templateId template id passed on to [CreateProjectActivity]
     * @param showError function that can display errors of this flow, eg. a snack bar
     */
    @JvmStatic
    suspend fun Fragment.createNewProjectFolder(
        launcher: ActivityResultLauncher<Intent>,
        folderId: String,
        folderPath: String,
        templateId: String,
        showError: (Int) -> Unit
    ) {
        // The flow starts only if validation succeeds. Any failure is reported through showError
        // and nothing is launched.
        projectsApi.validateCanCreateNew(folderId, folderPath)
            .fold(
                onSuccess = { launch(this, launcher, CreateNew(folderId, templateId)) },
                onFailure = { showError(it.getSnackbarMessage()) }
            )
    }

    /**
     * Validates that the folder can be marked as a project and starts
     * Create Project flow.
     * @receiver Fragment that is starting this flow. It's only used to get it's [Context]
     * @param folderId id of the folder that will be marked as a project
     * @param folderPath full path of the folder that will be marked as a project
     * @param showError function that can display errors of this flow, eg. a snack bar
     */
    @JvmStatic
    suspend fun Fragment.markFolderAsProject(
        launcher: ActivityResultLauncher<Intent>,
        folderId: String,
        folderPath: String,
        showError: (Int) -> Unit
    ) {
        // The folder name is not passed in. It is derived from folderPath with
        // getFilenameFromPath.
        projectsApi.validateCanMarkAsProject(folderId, folderPath)
            .fold(
                onSuccess = {
                    launch(
                        fragment = this,
                        launcher = launcher,
                        action = MarkExisting(folderId, folderPath.getFilenameFromPath())
                    )
                },
                onFailure = { showError(it.getSnackbarMessage()) }
            )
    }

    @JvmStatic
    private fun launch(
        fragment: Fragment,
        launcher: ActivityResultLauncher<Intent>,
        action: CreateProjectAction
    ) {
        // The action travels as a Serializable extra, so the receiving side must read it back
        // under EXTRA_CREATE_FOLDER_DATA.
        launcher.launch(
            Intent(fragment.context, CreateProjectActivity::class.java)
                .putExtra(EXTRA_CREATE_FOLDER_DATA, action)
        )
    }

    @StringRes
    private fun Throwable.getSnackbarMessage(): Int {
        // Server rejections and argument errors mean the location itself is invalid. Any other
        // failure is shown as a connectivity problem.
        return when (this) {
            is BadResponseException,
            is IllegalArgumentException -> StringIds.create_project_invalid_location

            else -> StringIds.no_network_connectivity
        }
    }
}
