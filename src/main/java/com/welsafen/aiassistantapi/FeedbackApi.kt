/*
 * Sends user feedback to the server as a POST request on a fixed REST path, using an HTTP client
 * built lazily from the shared client info. The request runs on the IO dispatcher inside
 * runCatchingWithContext, and its Result is returned to the caller.
 */
package com.welsafen.aiassistantapi

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import app.core.ClientInfoHolder
import feedback.FeedbackResponse

class FeedbackApi {
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    private val feedbackUrl = "/rest/public/mobile/1.0/feature/user-feedback"

    /**
     * A null feedbackResponse is still passed to setBody unchanged.
     */
    suspend fun provideFeedback(feedbackResponse: FeedbackResponse?): Result<HttpResponse> = runCatchingWithContext(Dispatchers.IO){
        client.post(
            request{
                url{
                    path(feedbackUrl)
                }
                setBody(feedbackResponse)
            }
        )
    }
}
