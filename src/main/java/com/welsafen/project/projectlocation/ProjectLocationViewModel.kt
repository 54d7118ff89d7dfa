/*
 * Loads a project's location through ProjectLocationApi into the state LiveData, with a first
 * refresh at construction, and turns user actions into one-off events. Add and edit emit
 * ProjectSelected on projectLocationEvents, and edit passes along the location that is currently
 * shown. Removal deletes the location remotely, asks geofences to refresh, and reports its
 * progress and outcome on two separate flows. onEditClicked must only run while state holds
 * Located, or its cast throws.
 */
package com.welsafen.project.projectlocation

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.analytics.events.ProjectSettingsEvents
import com.welsafen.commons.coroutine.EventFlow
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.project.settings.ProjectState
import com.welsafen.project.settings.edit.EditProjectUseCase
import com.welsafen.projectfolders.api.ProjectLocationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.common.util.NetworkStatus
import com.welsafen.project.projectlocation.LocationLookupResult as LocationResult
import org.koin.core.component.inject

internal class ProjectLocationViewModel(
    private val projectId: String,
    private val projectLocationApi: ProjectLocationApi,
    application: Application,
) : AndroidViewModel(application), ProjectComponent {

    private val context: Context get() = getApplication<Application>().applicationContext
    private val useCase: EditProjectUseCase by inject()
    private val geofencesBridge: GeofencesBridge by inject()

    /**
     * Throws a cast exception unless the use case's project data is currently ProjectLoaded.
     */
    val projectName: String get() = (useCase.projectData.value as ProjectState.ProjectLoaded).project.name

    /**
     * Starts as Succeeded, and refresh resets it to Succeeded before each lookup, so Succeeded
     * also stands for the loading phase.
     */
    val state: KotlinLiveData<LocationResult> = KotlinLiveData(LocationResult.Succeeded)

    private val _projectLocationEvents: EventFlow<ProjectLocationState> = EventFlow()
    val projectLocationEvents: Flow<ProjectLocationState> = _projectLocationEvents

    /**
     * True from the start of removeLocation until its result has been emitted.
     */
    private val _removeProgress = MutableStateFlow(false)
    val removeProgress = _removeProgress.asStateFlow()
    /**
     * Has no replay, so collectors that subscribe after an emission miss it; true means the delete
     * succeeded.
     */
    private val _removeResult = MutableSharedFlow<Boolean>()
    val removeResult = _removeResult.asSharedFlow()

    init {
        refresh()
    }

    fun onAddClicked() = viewModelScope.launch {
        ProjectSettingsEvents.onAddLocationClicked()
        // The location is null because there is no existing one to edit.
        _projectLocationEvents.emit(ProjectLocationState.ProjectSelected(projectId, null))
    }

    fun onEditClicked() = viewModelScope.launch {
        ProjectSettingsEvents.onEditLocationClicked()
        _projectLocationEvents.emit(
            ProjectLocationState.ProjectSelected(
                projectId,
                (state.value as LocationResult.Located).projectFolderLocation
            )
        )
    }

    /**
     * Each call launches a new coroutine, so overlapping calls can finish in any order, and
     * whichever finishes last sets state.
     */
    fun refresh() = viewModelScope.launch {
        state.value = LocationResult.Succeeded

        // Without a connection the API is not queried at all.
        if (!NetworkStatus.isAvailable(context)) {
            state.value = LocationResult.Pending
            return@launch
        }
        val projectLocationInfoResult = projectLocationApi.getLocationInfo(projectId)

        // Any failed result, whatever its cause, becomes Failed, and only a success carries data
        // into Located.
        state.value =
            if (projectLocationInfoResult.isSuccess) LocationResult.Located(projectLocationInfoResult.getOrThrow())
            else LocationResult.Failed
    }

    fun removeLocation() {
        // Set synchronously before the launch, so progress is visible at once.
        _removeProgress.value = true

        viewModelScope.launch {
            val result = projectLocationApi.deleteLocationInfo(projectId)
            if (result.isSuccess) {
                // The geofence refresh and the Idle event happen only on success, while the result
                // and the progress reset happen either way.
                geofencesBridge.emit(GeofencesBridge.GeofencesBridgeEvent.GeofencesBridgeRefreshRequested)
                _projectLocationEvents.emit(ProjectLocationState.Idle)
            }
            _removeResult.emit(result.isSuccess)
            _removeProgress.value = false
        }
    }
}
