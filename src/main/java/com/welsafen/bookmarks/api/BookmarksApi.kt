/*
 * Sends three bookmark requests to a REST service, each on the IO dispatcher through
 * runCatchingWithContext, so callers receive a Result. All three share one HttpClient and set only
 * the URL path.
 */
package com.welsafen.bookmarks.api

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import app.core.ClientInfoHolder

class BookmarksApi {
    /**
     * The client comes from a delegate built with ClientInfoHolder.clientInfo and is shared by
     * every call on this instance.
     */
    private val client: HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo)

    suspend fun getBookmarks(
        maxItems: Int,
    ): Result<BookmarksResponse> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/BookmarksService/1.0/getBookmarksForUser")
            parameter("limit", maxItems)
            // The offset is fixed at 0, so this returns only the first page of up to maxItems
            // bookmarks, sorted by name ascending.
            parameter("offset", 0)
            parameter("sortBy", "name")
            parameter("sortDirection", "ASC")
            parameter("visualIndicators", "standardUserAccess")
            accept(ContentType.Text.Plain)
        }.body<BookmarksResponse>()
    }

    suspend fun addBookmark(
        paths: List<String>,
    ): Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        client.post {
            url.path("/rest/public/BookmarksService/1.0/addBookmarksForUser")
            contentType(ContentType.Application.Json)

            // Each path becomes one string element, so listOf("a", "b") is sent as ["a","b"] and
            // an empty list as [].
            val array = buildJsonArray {
                paths.forEach {
                    add(it)
                }
            }

            setBody(array)
        }
    }

    suspend fun removeBookmark(
        paths: List<String>,
    ): Result<Unit> = runCatchingWithContext(Dispatchers.IO) {
        // The body has the same shape as in addBookmark, and the response body is not read.
        client.post {
            url.path("/rest/public/BookmarksService/1.0/deleteBookmarks")
            contentType(ContentType.Application.Json)
            val array = buildJsonArray {
                paths.forEach {
                    add(it)
                }
            }

            setBody(array)
        }
    }
}
