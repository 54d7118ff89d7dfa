/*
 * Reads, replaces and deletes a project's folder location over REST. Each method wraps its request
 * in runCatchingWithContext on Dispatchers.IO and returns the outcome to the caller as a Result.
 */
package com.welsafen.projectfolders.api

import app.core.ClientInfoHolder
import app.projectfolders.model.ProjectFolderLocation
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers

class ProjectLocationApi {

    /**
     * The client comes from a property delegate configured with ClientInfoHolder.clientInfo. The
     * requests below set only a path, never a host or scheme.
     */
    private val client : HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo)


    suspend fun setLocationInfo(projectId : String, data : ProjectFolderLocation) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.put {
            // All three methods target this same path and differ only in the HTTP verb.
            url.path("/rest/public/v1/projects/$projectId/location")
            setBody(data)
        }
    }

    /**
     * The return type is inferred from runCatchingWithContext around the ProjectFolderLocation
     * decoded from the response body.
     */
    suspend fun getLocationInfo(projectId : String) = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects/$projectId/location")
        }.body<ProjectFolderLocation>()
    }


    /**
     * The response body is never read.
     */
    suspend fun deleteLocationInfo(projectId : String) : Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.delete {
            url.path("/rest/public/v1/projects/$projectId/location")
        }
    }


}
