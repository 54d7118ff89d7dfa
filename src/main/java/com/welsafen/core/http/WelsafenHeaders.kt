/*
 * Copies a RequestHeaders snapshot into the default request headers. Each set replaces any earlier
 * value for that name rather than appending to it.
 */
package com.welsafen.core.http

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

fun DefaultRequest.DefaultRequestBuilder.headers(values: RequestHeaders) {
    // The raw token is wrapped in OAuth form, so a token of abc becomes "OAUTH
    // oauth_token=abc,oauth_version=2.0".
    headers {
        set(
            HttpHeaders.Authorization,
            "OAUTH oauth_token=${values.authToken},oauth_version=2.0"
        )
        set(
            "Welsafen-Client-Name",
            values.clientName
        )
        set(
            "X-Welsafen-Action-Source",
            values.actionSource
        )
        set(
            "Welsafen-Client-Id",
            values.clientId
        )
        set(
            HttpHeaders.UserAgent,
            values.userAgent
        )
        set(
            "X-Welsafen-Extended-Response",
            values.extendedResponse
        )
        set(
            "X-Welsafen-Application-Lifecycle-Trace",
            values.sessionId
        )
        set(
            "X-Welsafen-Request-Id",
            values.requestId
        )

        // With a null token the header is left out entirely rather than sent empty.
        when (val entitlementToken = values.entitlementToken) {
            null -> {
                // NOOP
            }

            else -> {
                set(
                    "X-Welsafen-Device-Entitlement-Token",
                    entitlementToken
                )
            }
        }
    }
}
