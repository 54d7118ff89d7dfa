/*
 * Builds a Ktor HttpClient for the configured domain. It sets up JSON content negotiation, HTTPS
 * requests carrying generated headers, logging that depends on the debug flag, and a validator
 * that turns non-2xx responses into BadResponseException. The caller's block is applied last.
 */
package com.welsafen.http

import app.content.registerJsonContentTypes
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json

/**
 * Returns a Lazy, so the client is only built on the first read of value, and that same instance
 * is reused afterwards.
 */
fun defaultHttpClient(
    configuration: BaseHttpClientConfig,
    customConfigBlock: HttpClientConfig<*>.() -> Unit = {}
) = lazy {
    HttpClient {
        install(ContentNegotiation) {
            registerJsonContentTypes(Json {
                // Unknown response fields are skipped, and null properties are left out of request
                // bodies instead of being written as null.
                ignoreUnknownKeys = true
                explicitNulls = false
                prettyPrint = configuration.debug
                isLenient = true
            })
        }

        // Ktor's built-in status check is off, so non-2xx handling happens only in the validator
        // below.
        expectSuccess = false
        followRedirects = true

        install(Logging) {
            this.logger = Logger.SIMPLE
            this.level = if (configuration.debug) LogLevel.ALL else LogLevel.NONE
            // Keep the OAuth token out of debug logs
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }

        // The defaultRequest block is evaluated for each request, so RequestHeaders.generate gives
        // every request a fresh requestId.
        defaultRequest {
            url.apply {
                protocol = URLProtocol.HTTPS
                host = configuration.domainUrl
            }
            headers(RequestHeaders.generate(configuration))
            contentType(ContentType.Application.Json)
        }

        HttpResponseValidator {
            validateResponse { response ->
                if (!response.status.isSuccess()) {
                    // The body is read as text first, so the exception carries the server's error
                    // payload.
                    throw BadResponseException(response, response.bodyAsText())
                }
            }
        }
        // Runs after all defaults, so the caller can add plugins or override any setting made
        // above.
        customConfigBlock()
    }
}
