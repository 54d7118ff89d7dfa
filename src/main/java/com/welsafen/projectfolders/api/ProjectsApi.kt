package com.welsafen.projectfolders.api

import app.core.ClientInfoHolder
import app.model.address.CreateProjectRequest
import app.model.address.CreateProjectResponse
import app.model.address.ProjectCfsModel
import app.model.address.ProjectData
import app.model.address.ProjectDataModel
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers

/**
 * Written from its callers (no declaration was in the sources): creates, reads, updates and deletes
 * project folders and their logos under the same base as ProjectLocationApi. Each call runs on
 * Dispatchers.IO and returns a Result.
 */
class ProjectsApi {

    private val client : HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo)

    /**
     * Succeeds when a new project folder may be created under the folder.
     */
    suspend fun validateCanCreateNew(folderId: String, folderPath: String) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects/validation/create")
            parameter("folderId", folderId)
            parameter("folderPath", folderPath)
        }
        Unit
    }

    /**
     * Succeeds when the existing folder may be marked as a project.
     */
    suspend fun validateCanMarkAsProject(folderId: String, folderPath: String) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects/validation/mark")
            parameter("folderId", folderId)
            parameter("folderPath", folderPath)
        }
        Unit
    }

    suspend fun createProject(request: CreateProjectRequest) : Result<CreateProjectResponse> = runCatchingWithContext(Dispatchers.IO) {
        client.post {
            url.path("/rest/public/v1/projects")
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<CreateProjectResponse>()
    }

    suspend fun getProject(projectId: String) : Result<ProjectCfsModel> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects/$projectId")
        }.body<ProjectCfsModel>()
    }

    /**
     * The project whose root folder has this cloud id.
     */
    suspend fun getProjectByRootFolderId(folderId: String) : Result<ProjectCfsModel> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects")
            parameter("rootFolderId", folderId)
        }.body<ProjectCfsModel>()
    }

    /**
     * Sends the editable fields only; the PUT response is not read.
     */
    suspend fun updateProject(projectId: String, data: ProjectData) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.put {
            url.path("/rest/public/v1/projects/$projectId")
            contentType(ContentType.Application.Json)
            setBody(ProjectDataModel(data.name, data.projectVisibleId, data.customerName, data.description,
                data.status, data.address, data.startDate, data.completionDate))
        }
        Unit
    }

    suspend fun deleteProject(projectId: String) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.delete {
            url.path("/rest/public/v1/projects/$projectId")
        }
        Unit
    }

    suspend fun setProjectLogo(projectId: String, imageBytes: ByteArray) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.put {
            url.path("/rest/public/v1/projects/$projectId/logo")
            contentType(ContentType.Image.Any)
            setBody(imageBytes)
        }
        Unit
    }

    suspend fun deleteProjectLogo(projectId: String) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.delete {
            url.path("/rest/public/v1/projects/$projectId/logo")
        }
        Unit
    }
}
