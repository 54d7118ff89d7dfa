/*
 * Fetches folder listings and single items from the fsi REST endpoints, and creates directories,
 * all through one HTTP client built from the client info in ClientInfoHolder. Each call runs on
 * Dispatchers.IO inside runCatchingWithContext and decodes the response body into a model class.
 * An item given by id goes into the 2.0 URL path, while an item given by path goes to the 1.0
 * endpoint as a "path" query parameter.
 */
package com.welsafen.listing.fsi.api

import app.core.ClientInfoHolder
import app.fsi.folder.FileResponse
import app.fsi.folder.FsiJsonFolderModel
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import com.welsafen.listing.NodeKey
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class FsiApi {

    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    suspend fun getFolder(
        identifier: NodeKey,
        limit: Int,
        offset: Int,
        sortBy: SortBy,
        sortDirection: SortDirection,
        filter: FilterType
    ) = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            // Binding to key lets the smart cast reach key.id and key.path in each branch.
            when (val key = identifier) {
                is NodeKey.NodeId -> url { path("/rest/public/2.0/fsi/${key.id}") }
                is NodeKey.NodePath -> {
                    url { path("/rest/public/1.0/fsi") }
                    parameter("path", key.path)
                }
            }
            // Limit, offset, filter and sort values pass through unchanged, and each enum
            // contributes its value string.
            parameter("limit", limit)
            parameter("offset", offset)
            parameter("type", filter.value)
            parameter("sortBy", sortBy.value)
            parameter("sortDirection", sortDirection.value)
            // Each call appends rather than replaces, so the query carries four separate
            // additionalFields values.
            parameter("additionalFields", "COLLABORATION")
            parameter("additionalFields", "DOCUMENT_ROOM")
            parameter("additionalFields", "PROJECT_FOLDER")
            parameter("additionalFields", "STANDARD_USER_HAS_ACCESS")
        }.call.body<FsiJsonFolderModel>()
    }

    /**
     * Addresses the item the same way as getFolder, but sends no paging, sorting or extra-field
     * parameters.
     */
    suspend fun getFile(identifier: NodeKey) = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            when (identifier) {
                is NodeKey.NodeId -> url { path("/rest/public/2.0/fsi/${identifier.id}") }
                is NodeKey.NodePath -> {
                    url {
                        path("/rest/public/1.0/fsi")
                    }
                    parameter("path", identifier.path)
                }
            }
        }.call.body<FileResponse>()
    }

    /**
     * The JSON body names the parent path and the new folder under a vendor media type, and the
     * body is read as Unit, so only success or failure comes back.
     */
    suspend fun createDirectory(parentPath: String, name: String) = runCatchingWithContext(Dispatchers.IO) {
        client.post {
            url { path("/rest/public/1.0/fsi/contents") }
            // The request method is also carried in the body as "_method"
            setBody(
                TextContent(
                    JsonObject(
                        mapOf(
                            "_method" to JsonPrimitive("POST"),
                            "parentPath" to JsonPrimitive(parentPath),
                            "name" to JsonPrimitive(name)
                        )
                    ).toString(),
                    ContentType("application", "vnd.welsafen.fsi.item.create+json;v=1")
                )
            )
        }.call.body<Unit>()
    }

}
