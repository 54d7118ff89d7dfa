/*
 * Extension helpers that write headers into Ktor request builders, either from an arbitrary map or
 * from a RequestHeaders value.
 */
package com.welsafen.http

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMessageBuilder

/**
 * append adds rather than replaces, so a name that is already present ends up with several values.
 */
fun HttpMessageBuilder.appendHeaders(map: Map<String, String>): HeadersBuilder = headers.apply {
    map.forEach { append(it.key, it.value) }
}

/**
 * set replaces any existing value under each name. For authToken abc, Authorization becomes OAUTH
 * oauth_token=abc,oauth_version=2.0.
 */
fun DefaultRequest.DefaultRequestBuilder.headers(values: RequestHeaders) {
    headers {
        set(HttpHeaders.Authorization, "OAUTH oauth_token=${values.authToken},oauth_version=2.0")
        set("Welsafen-Client-Name", values.clientName)
        set("X-Welsafen-Action-Source", values.actionSource)
        set("Welsafen-Client-Id", values.clientId)
        set(HttpHeaders.UserAgent, values.userAgent)
        set("X-Welsafen-Extended-Response", values.extendedResponse)
        set("X-Welsafen-Application-Lifecycle-Trace", values.sessionId)
        set("X-Welsafen-Request-Id", values.requestId)
        // Sent only when a token is configured.
        values.entitlementToken?.let { set("X-Welsafen-Device-Entitlement-Token", it) }
    }
}
