/*
 * Builds a JSON POST to the upload-links path from an UploadLinkRequest and decodes the reply body
 * as UploadLinkResponse, returned as a Result. runCatchingWithContext runs the request on
 * Dispatchers.IO. The client comes from a property delegate built from the shared client info.
 */
package com.welsafen.uploadlinkapi

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import uploadlink2.UploadLinkRequest
import uploadlink2.UploadLinkResponse
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.core.ClientInfoHolder

class UploadLinkApi {

    /**
     * The delegate expression, including the ClientInfoHolder.clientInfo read, is evaluated when
     * UploadLinkApi is constructed.
     */
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)
    private val uploadLinkPath: String = "/rest/public/1.0/uploadlinks"

    suspend fun createUploadLink(uploadLinkRequest: UploadLinkRequest?): Result<UploadLinkResponse> =
        runCatchingWithContext(Dispatchers.IO) {
            client.post {
                url { path(uploadLinkPath) }
                contentType(ContentType.Application.Json)
                setBody(uploadLinkRequest)
            }.body()
        }
}
