/*
 * Requests preview data from two public REST endpoints by id. Each method sends a GET on the
 * shared client, decodes the JSON body into a model, and returns the outcome as a Result from
 * runCatchingWithContext on Dispatchers.IO.
 */
package com.welsafen.vieweronlypermission.api

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import api.model.PreviewDetails
import api.model.TriggerPreview
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.prepareGet
import io.ktor.http.ContentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.core.ClientInfoHolder

class ViewerOnlyPermissionApi {

    /**
     * Built through the defaultHttpClient delegate with ClientInfoHolder.clientInfo. Both methods
     * share this one instance.
     */
    private val client by defaultHttpClient(
        clientInfo = ClientInfoHolder.clientInfo,
    )

    suspend fun getPreviewDetails(
        id: String,
    ): Result<PreviewDetails> = runCatchingWithContext(Dispatchers.IO) {
        client.prepareGet {
            url {
                path("/rest/public/1.0/fsi/preview-details/$id")
            }
            // body() decodes the reply into the type inferred from the Result parameter, here
            // PreviewDetails.
            accept(ContentType.Application.Json)
        }.execute().body()
    }

    suspend fun getTriggerPreview(
        id: String,
    ): Result<TriggerPreview> = runCatchingWithContext(Dispatchers.IO) {
        client.prepareGet {
            url {
                // Same request shape as getPreviewDetails. Only the path and the decoded type,
                // TriggerPreview, differ.
                path("/rest/public/preview/trigger-preview/$id")
            }
            accept(ContentType.Application.Json)
        }.execute().body()
    }
}
