/*
 * Issues the two read-only user lookups against the public REST API: suggestions for active users
 * and a paged user search. Both share one HTTP client, built through the defaultHttpClient
 * delegate from the app's client info, and the basePath prefix. Each call runs on Dispatchers.IO
 * inside runCatchingWithContext and returns a Result whose success value is the decoded response
 * body.
 */
package com.welsafen.comments.api

import app.core.ClientInfoHolder
import com.welsafen.core.http.EmptyContent
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.Dispatchers
import app.content.ContentTypes

class CommentsApi {
    private val client: HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo)

    private val basePath = "/rest/public/1.0/"

    suspend fun getUserSuggestions(
        query: String,
        limit: Int = 5
    ): Result<List<SuggesterItem>> = runCatchingWithContext(Dispatchers.IO) {
        // The body decodes into a List of SuggesterItem, the type taken from the function's Result
        // type.
        client.get {
            url.appendPathSegments(basePath, "suggester")
            parameter("users", "active")
            parameter("limit", limit)
            parameter("q", query)
        }.body()
    }

    suspend fun getUsers(
        query: String,
        limit: Int = 5,
        offset: Int = 0
    ): Result<GetUsersResponse> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url {
                appendPathSegments(basePath, "users")
            }
            setBody(EmptyContent(ContentTypes.userQuery))
            bodyType = null
            parameter("offset", offset)
            parameter("limit", limit)
            parameter("q", query)
        }.body()
    }
}
