/*
 * The lazy delegate builds a single client on first access, and isDebug is read only then, for
 * pretty printing and the log level. The defaultRequest block runs for each request, so the host
 * and headers pick up current ClientInfo values every time.
 */
package com.welsafen.core.http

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
import kotlinx.serialization.json.Json
import mediatype.registerJsonContentTypes

/**
 * Lazily builds the HttpClient with JSON content negotiation, logging,
 * default request settings and response validation.
 */
fun defaultHttpClient(
    clientInfo: ClientInfo,
    customConfigBlock: HttpClientConfig<*>.() -> Unit = {}
) = lazy {
    HttpClient {
        install(ContentNegotiation) {
            registerJsonContentTypes(
                Json {
                    coerceInputValues = true
                    ignoreUnknownKeys = true
                    explicitNulls = false
                    prettyPrint = clientInfo.isDebug()
                    isLenient = true
                }
            )
        }

        // Ktor's own status check is off, so the validator below is the only place responses are
        // rejected; redirects are followed rather than failed.
        expectSuccess = false
        followRedirects = true

        install(Logging) {
            logger = Logger.SIMPLE
            level = if (clientInfo.isDebug()) {
                LogLevel.ALL
            } else {
                LogLevel.NONE
            }
            // Masks both token headers in logs even when the level is ALL.
            sanitizeHeader { header ->
                header == HttpHeaders.Authorization || header == "X-Welsafen-Device-Entitlement-Token"
            }
        }

        defaultRequest {
            /*
              Responsible for setting the host of all requests.
            */
            url.apply {
                protocol = URLProtocol.HTTPS
                host = clientInfo.domainUrl.invoke()
            }

            // A new RequestHeaders is made per request, so each call gets a fresh request id.
            headers(RequestHeaders.generate(clientInfo))

            contentType(ContentType.Application.Json)
        }

        HttpResponseValidator {
            validateResponse { response ->
                if (response.status.value >= 400) {
                    // Any status of 400 or above throws, for example 404 and 503; 3xx does not.
                    throw BadResponseException(response, response.bodyAsText())
                }
            }
        }

        // Runs last, so a caller's block can override any setting above.
        customConfigBlock()
    }
}
