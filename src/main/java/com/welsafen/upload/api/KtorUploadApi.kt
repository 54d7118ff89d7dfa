/*
 * Sends file-system operations (copy, delete, whole-file upload and chunked upload) to a remote
 * service over one shared Ktor client. The client validates, retries and times out every request,
 * and calls back when a response counts as unauthorized. Each operation builds a request by hand,
 * runs it on Dispatchers.Default through runCatchingWithContext, and decodes the reply into a
 * response type. For chunked uploads the caller sends chunks in order: the first reply supplies an
 * upload id, which each follow-up chunk then sends back, until a parsable body marks the last
 * chunk.
 */
package com.welsafen.upload.api

import app.client.ClientSettings
import app.client.ClientUser
import app.upload2.ChunkResponse
import app.upload2.ChunkResponse.FirstChunkResponse
import app.upload2.ChunkResponse.LastChunkResponse
import app.upload2.ChunkResponse.NextChunkResponse
import app.upload2.CopyResponse
import app.upload2.DeleteResponse
import app.upload2.FileResponse
import app.upload2.RawChunkResponse
import api.request.ChunkRequest
import api.request.CopyRequest
import api.request.FileRequest
import api.request.FileType
import com.welsafen.http.BaseHttpClientConfig
import com.welsafen.http.appendHeaders
import com.welsafen.http.defaultHttpClient
import com.welsafen.http.runCatchingWithContext
import com.welsafen.upload.api.core.UploadService
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers

/**
 * The disableProgressListeners flag defaults to the client settings' value; when true, no upload
 * listener is attached to any request.
 */
class KtorUploadApi(
    client: ClientSettings,
    unauthorizedCallback: (ClientUser) -> Unit,
    private val disableProgressListeners: Boolean = client.disableProgressListeners
) : UploadService {
    /**
     * Each operation in this class shares this one client, so the validator, retry and timeout
     * settings below apply to all of them.
     */
    private val httpClient by defaultHttpClient(client.asBaseConfig()) {
        HttpResponseValidator {
            // The validator throws nothing: it only reports the settings' user to
            // unauthorizedCallback, and the response then continues to the caller as usual.
            validateResponse { response ->
                if (response.isUnauthorized()) {
                    unauthorizedCallback(client.user)
                }
            }
        }

        install(HttpRequestRetry) {
            maxRetries = client.maxRetries
            // Only responses for which isTooManyRequests() holds are retried, at most
            // client.maxRetries times.
            retryIf { _, response -> response.isTooManyRequests() }
            // The wait grows linearly with the retry count; with a 500 ms setting, the second
            // retry waits 1000 ms.
            delayMillis { retryCount ->
                retryCount * client.retryDelayInMillis
            }
        }

        // One value, client.timeoutInMillis, bounds the whole request, the connect and the socket
        // inactivity alike.
        install(HttpTimeout) {
            requestTimeoutMillis = client.timeoutInMillis
            connectTimeoutMillis = client.timeoutInMillis
            socketTimeoutMillis = client.timeoutInMillis
        }
    }

    /**
     * Copies the settings' tokens, id, domain, user agent, session and debug flag into the base
     * config that defaultHttpClient is built from.
     */
    private fun ClientSettings.asBaseConfig() = BaseHttpClientConfig(
        accessToken,
        entitlementToken,
        id,
        domainUrl,
        userAgent,
        sessionId,
        debug
    )

    /**
     * A failure to read or parse the body of a successful response gives null instead of an error. uploadChunk relies on
     * this to tell the last chunk from the others.
     */
    private suspend inline fun <reified T : Any> HttpResponse.bodyOrNull(): T? = try {
        call.body<T>()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled coroutine stops and is not read as a
        // missing body.
        throw e
    } catch (e: Throwable) {
        // On an error status the failure propagates, so uploadChunk fails instead of treating the
        // reply as a first or next chunk.
        if (!status.isSuccess()) throw e
        null
    }

    /**
     * A missing header falls back to String.empty() instead of failing the call.
     */
    private fun createFirstChunkResponse(headers: Headers): FirstChunkResponse {
        return FirstChunkResponse(
            headers["X-Welsafen-Upload-Id"] ?: String.empty(),
            headers["X-Welsafen-Chunk-Sha512-Checksum"] ?: String.empty()
        )
    }

    /**
     * The chunk checksum comes from the response header, while the file-level checksum, path and
     * ids come from the parsed body.
     */
    private fun createLastChunkResponse(headers: Headers, response: RawChunkResponse): LastChunkResponse {
        return LastChunkResponse(
            headers["X-Welsafen-Chunk-Sha512-Checksum"] ?: String.empty(),
            response.checksum, response.path, response.groupId, response.entryId, response.conflictResolutionPath
        )
    }

    private fun createNextChunkResponse(headers: Headers): NextChunkResponse {
        return NextChunkResponse(headers["X-Welsafen-Chunk-Sha512-Checksum"] ?: String.empty())
    }

    /**
     * Both headers must be present; a reply that has only the checksum is taken as a next-chunk
     * reply.
     */
    private fun isFirstChunkResponse(headers: Headers): Boolean {
        return headers.contains("X-Welsafen-Upload-Id") &&
            headers.contains("X-Welsafen-Chunk-Sha512-Checksum")
    }

    private fun String.toCopyRequest(): CopyRequest {
        return CopyRequest(this)
    }

    /**
     * Copy by path: the source path goes in the URL and the destination goes in a JSON body.
     */
    override suspend fun copy(
        targetPath: String,
        destinationPath: String,
        listener: (suspend (Long, Long) -> Unit)?
    ) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("api", "v1", "fs", targetPath)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.setBody(destinationPath.toCopyRequest())
        // The listener sees progress of the request body upload; a null listener is passed through
        // as is.
        if (!disableProgressListeners) requestBuilder.onUpload(listener)
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, httpClient).execute().call.body<CopyResponse>()
    }

    /**
     * Copy by id: the same as the path form, but the URL names the file type's value and the id.
     */
    override suspend fun copy(
        targetType: FileType,
        targetId: String,
        destinationPath: String,
        listener: (suspend (Long, Long) -> Unit)?
    ) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("api", "v1", "fs", "ids", targetType.value, targetId)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.setBody(destinationPath.toCopyRequest())
        if (!disableProgressListeners) requestBuilder.onUpload(listener)
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, httpClient).execute().call.body<CopyResponse>()
    }

    /**
     * Delete sends no body; the reply is decoded as DeleteResponse.
     */
    override suspend fun delete(
        targetType: FileType,
        targetId: String
    ) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("api", "v1", "fs", "ids", targetType.value, targetId)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.method = HttpMethod.Delete
        HttpStatement(requestBuilder, httpClient).execute().call.body<DeleteResponse>()
    }

    override suspend fun delete(targetPath: String) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("api", "v1", "fs", targetPath)
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.method = HttpMethod.Delete
        HttpStatement(requestBuilder, httpClient).execute().call.body<DeleteResponse>()
    }

    /**
     * Sends one chunk; the reply's body and headers decide which ChunkResponse subtype comes back.
     */
    override suspend fun uploadChunk(
        request: ChunkRequest,
        additionalHeaders: Map<String, String>,
        listener: (suspend (Long, Long) -> Unit)?
    ) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("public-api", "v1", "fs-content-chunked", request.path)
        requestBuilder.contentType(ContentType.Application.Json)
        // The map is mutable so the upload id can be added for follow-up chunks only.
        val headers = mutableMapOf(
            "Last-Modified" to request.timestamp,
            "Welsafen-Last-Access-By" to request.lastAccessedBy,
            "X-Welsafen-Chunk-Num" to "${request.chunk}",
            "X-Welsafen-Chunk-Sha512-Checksum" to request.checksum,
            "X-Welsafen-Last-Chunk" to "${request.lastChunk}",
            "X-Welsafen-Previous-EntryId" to request.localEntryId,
        )
        // Only follow-up chunks send an upload id. The first chunk has none, and its id is read
        // from the response's X-Welsafen-Upload-Id header.
        if (request is ChunkRequest.NextChunkRequest) {
            headers["X-Welsafen-Upload-Id"] = request.uploadId
        }
        requestBuilder.appendHeaders(headers)
        // Caller headers are appended after the chunk headers built here.
        requestBuilder.appendHeaders(additionalHeaders)
        requestBuilder.setBody(
            MultiPartFormDataContent(
                formData {
                    append("id", request.id)
                    // The upload id is sent both as a header and as a form field.
                    if (request is ChunkRequest.NextChunkRequest) {
                        append("uploadId", request.uploadId)
                    }
                    append("file", request.data)
                    append("path", request.path)
                    append("timestamp", request.timestamp)
                    append("lastAccessedBy", request.lastAccessedBy)
                    append("chunk", request.chunk)
                    append("chunks", request.chunks)
                    append("chunkSize", request.chunkSize)
                }
            )
        )
        // setBody recorded the body's type; this clears it, so the request keeps only the
        // multipart content object.
        requestBuilder.bodyType = null
        if (!disableProgressListeners) requestBuilder.onUpload(listener)
        requestBuilder.method = HttpMethod.Post
        val response = HttpStatement(requestBuilder, httpClient).execute()
        // A parsable body is only returned for the last chunk; otherwise the headers describe the result
        val rawChunk = response.bodyOrNull<RawChunkResponse>()
        // The order matters: a parsed body wins even if the upload-id headers are also present.
        // For example, a reply with no body but both headers yields FirstChunkResponse, and one
        // with only the checksum header yields NextChunkResponse.
        when {
            rawChunk != null -> createLastChunkResponse(response.headers, rawChunk)
            isFirstChunkResponse(response.headers) -> createFirstChunkResponse(response.headers)
            else -> createNextChunkResponse(response.headers)
        }
    }

    /**
     * Uploads a whole file in one multipart request; the reply is decoded as FileResponse.
     */
    override suspend fun uploadFile(
        request: FileRequest,
        additionalHeaders: Map<String, String>,
        listener: (suspend (Long, Long) -> Unit)?
    ) = runCatchingWithContext(Dispatchers.Default) {
        val requestBuilder = RequestBuilder()
        requestBuilder.url.appendPathSegments("api", "v1", "fs-content-upload", request.path)
        requestBuilder.contentType(ContentType.Application.Json)
        // Unlike the chunked path, the checksum header here is X-Sha512-Checksum, and no chunk
        // number or upload id is sent.
        val headers = mapOf(
            "Last-Modified" to request.timestamp,
            "Welsafen-Last-Access-By" to request.lastAccessedBy,
            "X-Sha512-Checksum" to request.checksum,
            "X-Welsafen-Previous-EntryId" to request.localEntryId,
        )
        requestBuilder.appendHeaders(headers)
        requestBuilder.appendHeaders(additionalHeaders)
        requestBuilder.setBody(
            MultiPartFormDataContent(
                formData {
                    append("id", request.id)
                    append("file", request.data)
                    append("path", request.path)
                    append("timestamp", request.timestamp)
                    append("lastAccessedBy", request.lastAccessedBy)
                }
            )
        )
        requestBuilder.bodyType = null
        if (!disableProgressListeners) requestBuilder.onUpload(listener)
        requestBuilder.method = HttpMethod.Post
        HttpStatement(requestBuilder, httpClient).execute().call.body<FileResponse>()
    }

    /**
     * The same request as uploadChunk, with one extra header that asks the service to handle the
     * chunk as parts.
     */
    override suspend fun uploadLargeChunk(
        request: ChunkRequest,
        additionalHeaders: Map<String, String>,
        listener: (suspend (Long, Long) -> Unit)?
    ): Result<ChunkResponse> {
        val headers = mutableMapOf(
            "X-Welsafen-Chunk-As-Parts" to "true"
        )
        // Caller headers are added after the flag, so a caller can override
        // X-Welsafen-Chunk-As-Parts.
        headers.putAll(additionalHeaders)
        // Its Result, and the ChunkResponse subtype it selects, are returned unchanged.
        return uploadChunk(request, headers, listener)
    }
}
