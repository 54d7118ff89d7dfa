/*
 * Holds the header values for one request, mixing fixed client identifiers with values from
 * BaseHttpClientConfig.
 */
package com.welsafen.http

import java.util.UUID

/**
 * The private constructor leaves generate as the only way to build one.
 */
class RequestHeaders private constructor(
    val authToken: String,
    val entitlementToken: String?,
    val clientName: String,
    val actionSource: String,
    val clientId: String,
    val userAgent: String,
    val extendedResponse: String,
    val sessionId: String,
    val requestId: String
) {
    companion object Factory {
        /**
         * Each call creates a new random requestId, and clientId is the configuration's uid
         * rendered as text.
         */
        fun generate(configuration: BaseHttpClientConfig) =
            RequestHeaders(
                authToken = configuration.accessToken,
                entitlementToken = configuration.entitlementToken,
                clientName = "Android LC",
                actionSource = "MOBILE",
                clientId = configuration.uid.toString(),
                userAgent = configuration.userAgent,
                extendedResponse = "true",
                sessionId = configuration.sessionId,
                requestId = UUID.randomUUID().toString()
            )
    }
}
