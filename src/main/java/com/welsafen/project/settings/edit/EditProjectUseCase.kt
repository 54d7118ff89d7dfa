/*
 * Loads, deletes and saves one project, fixed by projectId, through ProjectsApi, and publishes the
 * load state and a preloaded logo URL as StateFlows. refreshProjectData drives both flows: it
 * emits LoadingState, then the logo URL, then the final state. deleteProject and saveProject
 * return cold flows, so no request is made until a collector starts, and each new collection
 * repeats the requests.
 */
package com.welsafen.project.settings.edit

import com.welsafen.core.http.BadResponseException
import com.welsafen.project.settings.ProjectComponent
import com.welsafen.project.settings.ProjectState
import com.welsafen.projectfolders.api.ProjectsApi
import com.welsafen.uicomponents.images.fetchSuspend
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import app.model.address.ProjectData
import org.koin.core.component.inject

internal class EditProjectUseCase constructor(val projectId: String) :
    ProjectComponent {

    private val api: ProjectsApi by inject()

    private val picasso: Picasso by inject()

    private val _projectData: MutableStateFlow<ProjectState> =
        MutableStateFlow(ProjectState.LoadingState)

    val logoUrl: StateFlow<String?> get() = _logoUrl
    private val _logoUrl = MutableStateFlow<String?>(null)

    val projectData: StateFlow<ProjectState>
        get() = _projectData.asStateFlow()

    /**
     * A null receiver gives a null httpCode, which matches no code, so other failures become
     * ErrorState; for example 404 leads to EmptyState and 500 to ErrorState.
     */
    private fun BadResponseException?.isProjectNotFound(): Boolean {
        val httpCode = this?.getStatusCode()
        return ProjectEditConstants.PROJECT_NOT_FOUND_HTTP_ERROR_CODES.any { it == httpCode }
    }

    /**
     * The URL is returned only when fetchSuspend reports true, otherwise null; NO_CACHE skips the
     * memory cache when reading.
     */
    private suspend fun String?.preloadLogo(): String? {
        val req = picasso.load(this).memoryPolicy(MemoryPolicy.NO_CACHE)
        return if (req.fetchSuspend()) this else null
    }

    suspend fun refreshProjectData() {
        _projectData.emit(ProjectState.LoadingState)

        val projectResp = api.getProject(projectId)
        val projectData = when {
            projectResp.isFailure -> {
                // A failure that is not a BadResponseException casts to null here.
                val exception = projectResp.exceptionOrNull() as? BadResponseException
                if (exception.isProjectNotFound()) ProjectState.EmptyState else ProjectState.ErrorState
            }

            else -> {
                val projectInfo = projectResp.getOrThrow()
                // The logo URL is emitted before ProjectLoaded, so observers already have it when
                // the loaded state arrives.
                _logoUrl.emit(projectInfo.logoFullUrl.preloadLogo())

                ProjectState.ProjectLoaded(projectInfo)
            }
        }

        _projectData.emit(projectData)
    }

    /**
     * Nothing is deleted until the returned flow is collected.
     */
    suspend fun deleteProject(): Flow<Boolean> {
        return flow {
            val projectResp = api.deleteProject(projectId)
            emit(projectResp.isSuccess)
        }
    }

    // Emits the logo result first, then the result of the project update.
    suspend fun saveProject(logoAction: LogoAction, data: ProjectData): Flow<Boolean> {
        return flow {
            val logoResp = when (logoAction) {
                is LogoAction.Upload -> api.setProjectLogo(projectId, logoAction.imageBytes)
                LogoAction.Delete -> api.deleteProjectLogo(projectId)
                LogoAction.Unchanged -> Result.success(Unit)
            }
            emit(logoResp.isSuccess)
            // A failed logo step skips updateProject and emits a second false, so collectors
            // always receive exactly two values.
            if (logoResp.isFailure) {
                emit(false)
            } else {
                val projectResp = api.updateProject(projectId, data)
                emit(projectResp.isSuccess)
            }
        }
    }
}
