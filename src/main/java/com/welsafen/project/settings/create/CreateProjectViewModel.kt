/*
 * Drives the create-project form and reports outcomes to the screen as one-off events. On start it
 * reads a stored preference to decide whether to show the intro. On submit it builds a request
 * from the CreateProjectAction given at construction: a new folder under a parent with a template,
 * or an existing folder. It sends the request, uploads a freshly picked logo if there is one, and
 * emits a ProjectCreated or ShowMessage event. isProgress is true from the start of the request
 * until either outcome is handled.
 */
package com.welsafen.project.settings.create

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.ids.StringIds
import app.model.address.ProjectData
import app.model.address.CreateProjectRequest as ProjectRequest
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.project.ProjectFolderPref
import com.welsafen.project.settings.create.launcher.CreateProjectAction
import com.welsafen.project.settings.edit.LogoAction
import com.welsafen.project.settings.form.ProjectFormViewModel
import com.welsafen.project.settings.warning.MetadataWarningUseCase
import com.welsafen.projectfolders.api.ProjectsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * folderData is fixed for the life of the view model, so one instance only ever creates or only
 * ever marks.
 */
class CreateProjectViewModel(
    app: Application,
    metadataWarningUseCase: MetadataWarningUseCase,
    private val prefs: CurrentUserPrefsManager,
    private val folderData: CreateProjectAction
) : ProjectFormViewModel(app, metadataWarningUseCase) {

    private val projectsApi: ProjectsApi by inject()

    /**
     * Starts false so the intro stays hidden until the stored preference has been read in init.
     */
    private val _showIntro = MutableStateFlow(false)
    private val _isProgress = MutableStateFlow(false)

    val isProgress: StateFlow<Boolean>
        get() = _isProgress

    private val _createProjectEvents = EventFlow<CreateProjectEvent>()
    val createProjectEvents: Flow<CreateProjectEvent> = _createProjectEvents.asFlow()

    /**
     * The create flow has no existing project data, so the form starts with nothing filled in.
     */
    override val prefilledModel: ProjectData?
        get() = null
    /**
     * Recomputed from every logoAction emission, so the preview follows the latest picked image.
     */
    override val logoUrl: Flow<String?>
        get() = logoAction.map { it.uri }

    val showIntro: StateFlow<Boolean>
        get() = _showIntro

    init {
        viewModelScope.launch {
            // The intro shows only when the preference reports it has not been seen yet.
            val seenIntro = prefs.get(ProjectFolderPref.CreateProjectIntroSeen)
            _showIntro.value = !seenIntro
        }
    }

    fun onContinueClicked() = viewModelScope.launch {
        // The flag is saved before the intro is hidden, so it stays hidden on later visits too.
        prefs.set(ProjectFolderPref.CreateProjectIntroSeen, true)

        _showIntro.value = false
    }

    fun onNotNowClicked() = viewModelScope.launch {
        _createProjectEvents.emit(CreateProjectEvent.Finish)
    }

    override fun onNewLogoSelected(uri: Uri?) {
        viewModelScope.launch {
            // Only failures produce an event: an UnsupportedOperationException becomes
            // LogoUnsupported, and any other exception becomes LogoNotFound.
            prepareLogo(uri).onFailure { exception ->
                if (exception is UnsupportedOperationException) {
                    _createProjectEvents.emit(CreateProjectEvent.LogoUnsupported)
                } else {
                    _createProjectEvents.emit(CreateProjectEvent.LogoNotFound)
                }
            }
        }
    }

    fun createProject(model: ProjectData) = viewModelScope.launch {
        _isProgress.value = true

        val projectRequest = when (folderData) {
            is CreateProjectAction.CreateNew -> folderData.run {
                // A new folder takes the project name from the form, so model.name is both the
                // folder name and the reported name.
                ProjectRequest.createNewFolder(
                    parentFolderId = folderId,
                    templateFolderId = templateId,
                    newFolderName = model.name,
                    data = model
                )
            }
            is CreateProjectAction.MarkExisting -> folderData.run {
                ProjectRequest.markExistingFolder(
                    folderId = folderId,
                    data = model
                )
            }
        }

        // The success branch runs only after the server returns a project, because the logo upload
        // needs its projectId.
        projectsApi.createProject(projectRequest).fold(
            onSuccess = { project ->
                logoAction.value?.let { logoAction ->
                    if (logoAction is LogoAction.Upload) {
                        // Only an Upload action sends bytes. isProgress stays true until this call
                        // returns.
                        projectsApi.setProjectLogo(project.projectId, logoAction.imageBytes)
                    }
                }

                _isProgress.value = false

                val folderName = when (folderData) {
                    is CreateProjectAction.CreateNew -> model.name
                    is CreateProjectAction.MarkExisting -> folderData.folderName
                }
                _createProjectEvents.emit(
                    CreateProjectEvent.ProjectCreated(
                        folderName,
                        isMarkExisting = folderData is CreateProjectAction.MarkExisting
                    )
                )
            },
            onFailure = {
                _isProgress.value = false

                // Known server error messages get a specific text, anything else is treated as a connectivity problem
                val messageResId = when {
                    // Matching is by substring of the exception message, and the first branch that
                    // matches wins. For example, "Error: Folder does not exist" selects
                    // create_project_folder_not_found, while a null message falls through to the
                    // connectivity text.
                    it.message?.contains("Folder does not exist") == true ->
                        StringIds.create_project_folder_not_found
                    it.message?.contains("Project with provided folder name already exists under the path") == true ->
                        StringIds.create_project_already_exists
                    it.message?.contains("Unable to lookup user object") == true ->
                        StringIds.no_perm_msg
                    else -> StringIds.no_network_connectivity
                }

                _createProjectEvents.emit(
                    CreateProjectEvent.ShowMessage(messageResId)
                )
            }
        )
    }
}
