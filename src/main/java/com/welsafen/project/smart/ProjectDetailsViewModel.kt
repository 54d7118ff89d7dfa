/*
 * Loads one smart-folder project by id and publishes it as a screen state. When the view model is
 * built, it fetches every project from the injected API on viewModelScope and picks the first
 * whose smartFolderId matches. It then moves the state from Loading to NoInternet if the fetch
 * fails, NotFound if nothing matches, or ProjectLoaded with names derived from paths and a radius
 * around the project's coordinates.
 */
package com.welsafen.project.smart

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.geo.Coordinates
import app.geo.meters
import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.seltaria.api.GeocodeUtil
import com.welsafen.seltaria.api.SmartFolderApi
import com.welsafen.seltaria.api.placeName
import com.welsafen.seltaria.dao.Radius
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProjectDetailsViewModel(private val projectId: String, app: Application) : AndroidViewModel(app), KoinComponent {
    private val api: SmartFolderApi by inject()

    /**
     * Stays Loading until the init coroutine publishes exactly one result.
     */
    internal val state = KotlinLiveData<ProjectDetailsState>(ProjectDetailsState.Loading)

    init {
        viewModelScope.launch {
            api.getAll()
            .mapCatching { projects -> projects.firstOrNull { it.smartFolderId == projectId } }
            .also { result ->
                if (result.isFailure) {
                    state.value = ProjectDetailsState.NoInternet
                    // Leaves the whole coroutine, so the null branch below cannot overwrite
                    // NoInternet with NotFound.
                    return@launch
                }
            }
            .getOrNull()
            ?.let { project ->
                val location = Coordinates(project.latitude, project.longitude)
                // The reverse geocode suspends on Dispatchers.IO, so this state is set only after
                // it returns; a failed lookup or a missing place name yields an empty location
                // name.
                state.value = ProjectDetailsState.ProjectLoaded(
                    projectName = getFilenameFromPath(project.smartFolderPath),
                    projectPath = project.smartFolderPath,
                    uploadId = project.uploadFolderId,
                    uploadName = getFilenameFromPath(project.uploadFolderPath),
                    uploadPath = project.uploadFolderPath,
                    // A blank or default location name falls back to a reverse-geocoded place name
                    locationName = (project.name.takeUnless { it.isBlank() || it == "New Location" } ?: withContext(Dispatchers.IO) { GeocodeUtil.reverseGeocode(app, location).getOrNull()?.placeName ?: "" }),
                    place = Radius(
                        center = location,
                        length = project.radius.meters
                    )
                )
            } ?: run { state.value = ProjectDetailsState.NotFound }
        }
    }
}
