/*
 * Drives the project settings screen: on creation it refreshes project data through the edit use
 * case, then maps each metadata warning to a string id held in a state flow. Project state is read
 * straight from the use case, and the root folder name is looked up in the file repository on
 * demand. Unmarking deletes the project, requests a geofence refresh on success, and reports
 * progress and outcome through separate flows.
 */
package com.welsafen.project.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ids.StringIds
import cloud.galtavel.FileRepository
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.project.settings.edit.EditProjectUseCase
import com.welsafen.project.settings.warning.MetadataWarning
import com.welsafen.project.settings.warning.MetadataWarningUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ProjectSettingsViewModel(
    private val projectId: String,
    private val metadataWarningUseCase: MetadataWarningUseCase
) : ViewModel(),
    ProjectComponent {
    /**
     * Created with projectId as its parameter, so the use case is bound to this one project.
     */
    private val useCase by inject<EditProjectUseCase> { parametersOf(projectId) }
    private val geofencesBridge: GeofencesBridge by inject()

    /**
     * Resolved from the project scope on every read, so that scope must still be open whenever
     * rootFolderName is accessed.
     */
    private val directoryDao get() = scope.get<FileRepository>()

    init {
        viewModelScope.launch {
            useCase.refreshProjectData()
            // Collection starts only after the refresh call returns and keeps running until
            // viewModelScope is cancelled.
            metadataWarningUseCase().collect { metadataWarning ->
                val metadataWarningMessage = when (metadataWarning) {
                    MetadataWarning.InheritanceWarning -> StringIds.project_folder_warning_message_inheritance
                    MetadataWarning.InheritanceDisabledWarning -> StringIds.project_folder_warning_message_folder_scoped
                    MetadataWarning.HiddenWarning -> StringIds.project_folder_warning_message_inheritance_and_folder_scoped
                }
                _metadataWarningMessage.emit(metadataWarningMessage)
            }
        }
    }

    private val _isUnmarkProgress = MutableStateFlow(false)
    /**
     * No replay buffer, so a result emitted while no collector is active is not kept.
     */
    private val _unmarkResult: MutableSharedFlow<Boolean> =
        MutableSharedFlow()

    private val _metadataWarningMessage = MutableStateFlow<Int?>(null)

    val mainState: StateFlow<ProjectState>
        get() = useCase.projectData

    val metadataWarningMessage: StateFlow<Int?>
        get() = _metadataWarningMessage

    /**
     * Null unless the state is ProjectLoaded with a root folder id that matches a repository row;
     * LoadingState, for example, yields null without touching the repository.
     */
    val rootFolderName: String?
        get() {
            val mainStateValue = mainState.value
            if (mainStateValue is ProjectState.ProjectLoaded) {
                val rootFolderId = mainStateValue.project?.rootFolderId
                if (rootFolderId != null) {
                    return directoryDao.getRowByCloudId(rootFolderId)?.name
                }
            }

            return null
        }

    val unmarkResult: SharedFlow<Boolean>
        get() = _unmarkResult.asSharedFlow()

    val isUnmarkProgress: StateFlow<Boolean>
        get() = _isUnmarkProgress.asStateFlow()

    fun unMark() {
        _isUnmarkProgress.value = true
        viewModelScope.launch {
            // Only the first value of the delete flow is used; true is treated as a successful
            // deletion.
            val res = useCase.deleteProject().first()
            if (res) {
                // Emit geofences bridge refresh request after successful deletion
                geofencesBridge.emit(GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested)
            }
            // Progress is cleared before the result is emitted, so collectors see progress off by
            // the time the result arrives.
            _isUnmarkProgress.value = false
            _unmarkResult.emit(res)
        }
    }
}
