/*
 * Fetches project data over HTTP on the IO dispatcher and returns each outcome as a Result instead
 * of throwing. Both calls share one client from the defaultHttpClient delegate, built with the
 * current client info. getRecents also turns one failure status into a non-failure state.
 */
package com.welsafen.projectfolders.api

import com.welsafen.core.http.BadResponseException
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.projectfolders.model.Country
import app.projectfolders.model.RecentsResponse
import app.core.ClientInfoHolder

class ProjectUtilsApi {

    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    suspend fun getCountryList() = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/v1/projects/countries")
        }.body<List<Country>>()
    }

    /**
     * The body is decoded as the Success subtype. Any other error type or status code is rethrown
     * inside recoverCatching, so the returned Result stays a failure.
     */
    suspend fun getRecents(folderPath: String): Result<RecentsResponse> = runCatchingWithContext(Dispatchers.IO) {
        client.get {
            url.path("/rest/public/1.0/userinsights/files")
            parameter("folder_path", folderPath)
        }.body<RecentsResponse.Success>()
    }.recoverCatching {
        // A "too many requests" response is reported as Loading instead of a failure
        when ((it as? BadResponseException)?.getStatusCode()) {
            HttpStatusCode.TooManyRequests.value -> RecentsResponse.Loading
            else -> throw it
        }
    }


}
