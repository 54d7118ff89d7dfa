/*
 * Wraps a server's document AI endpoints as suspend calls. Each call builds a request on one
 * shared HttpClient, runs it on Dispatchers.IO through runCatchingWithContext, and deserializes
 * the body into the declared Result type. Only getQuestionOutput sets a method and a body; the
 * other calls use Ktor's default GET. The client is the only state kept between calls, so the
 * methods can be called in any order.
 */
package com.welsafen.aiassistantapi

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ai.summary.HasDocumentAiEnabledResponse
import ai.summary.MetadataResponse
import ai.summary.SuggestionsContentQuestionsResponse
import ai.summary.SuggestionsMetadataQuestionsResponse
import ai.summary.SummaryResponse
import app.core.ClientInfoHolder

class AiAssistantApi {

    /**
     * The client comes from defaultHttpClient through property delegation with the shared client
     * info, so its configuration is not set in this class.
     */
    private val client: HttpClient by defaultHttpClient(ClientInfoHolder.clientInfo)
    /**
     * Base path that takes an entry id and an action suffix; for example, entry "abc" with
     * summarize gives /rest/public/mobile/1.0/llm/document/abc/summarize.
     */
    private val llmDocumentUrl: String = "/rest/public/mobile/1.0/llm/document"
    /**
     * Used only by getDocumentMetadata. hasDocumentAiEnabled calls the same metadata suffix under
     * the 1.0 base and parses the reply as a different type.
     */
    private val llmDocumentUrlV2: String = "/rest/public/mobile/2.0/llm/document"
    private val extractableListUrl: String = "/rest/public/mobile/1.0/extensions/content-extractable/list"

    suspend fun getDocumentMetadata(entryId: String): Result<MetadataResponse> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
            url {
                path("$llmDocumentUrlV2/$entryId/metadata")
            }
            contentType(ContentType.Application.Json)
        }.execute().body()
    }

    suspend fun getDocumentSuggestionsContentQuestions(
        entryId: String,
    ): Result<SuggestionsContentQuestionsResponse> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
            url {
                path("$llmDocumentUrl/$entryId/content/question/suggestions")
            }
            contentType(ContentType.Application.Json)
        }.execute().body()
    }

    suspend fun getDocumentSuggestionsMetadataQuestions(
        entryId: String,
    ): Result<SuggestionsMetadataQuestionsResponse> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
            url {
                path("$llmDocumentUrl/$entryId/metadata/question/suggestions")
            }
            contentType(ContentType.Application.Json)
        }.execute().body()
    }

    /**
     * Builds the request the same way as the suggestion calls; only the summarize suffix and the
     * parsed SummaryResponse differ.
     */
    suspend fun getDocumentSummeryForFile(entryId: String): Result<SummaryResponse> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
                url {
                    path("$llmDocumentUrl/$entryId/summarize")
                }
                contentType(ContentType.Application.Json)
            }.execute().body()
    }

    /**
     * Takes no entry id, and the response is parsed as a plain list of strings.
     */
    suspend fun getExtractableExtensionList(): Result<List<String>> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
            url {
                path(extractableListUrl)
            }
            contentType(ContentType.Application.Json)
        }.execute().body()
    }

    /**
     * Although the path ends in stream, body() reads the whole response into one String, so the
     * caller gets nothing until the server has finished sending.
     */
    suspend fun getQuestionOutput(
        entryId: String,
        question: String,
    ): Result<String> = runCatchingWithContext(Dispatchers.IO) {
        return@runCatchingWithContext client.prepareRequest {
                url {
                    path("$llmDocumentUrl/$entryId/question/stream")
                }
                setBody(buildJsonObject {
                    put("question", question)
                })
                contentType(ContentType.Application.Json)
                // the question is sent as a JSON body
                method = HttpMethod.Post
            }.execute().body()
    }
    /**
     * Shares the metadata suffix with getDocumentMetadata but uses the 1.0 base, so changing
     * either base path affects only one of the two calls.
     */
    suspend fun hasDocumentAiEnabled(entryId: String): Result<HasDocumentAiEnabledResponse> =
        runCatchingWithContext(Dispatchers.IO) {
            return@runCatchingWithContext client.prepareRequest {
                url {
                    path("$llmDocumentUrl/$entryId/metadata")
                }
                contentType(ContentType.Application.Json)
            }.execute().body()
        }
}
