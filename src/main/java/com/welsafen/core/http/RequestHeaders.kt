/*
 * A snapshot of the header values taken from ClientInfo at one moment. The private constructor
 * leaves generate as the only way to create one. Each call to generate invokes every supplier once
 * and mints a random UUID as the request id, so two snapshots never share a request id even when
 * the client state is unchanged.
 */
package com.welsafen.core.http

import java.util.UUID

class RequestHeaders private constructor(
//    Authorization
    val authToken: String,
//    X-Welsafen-Device-Entitlement-Token
    val entitlementToken: String?,
//    Welsafen-Client-Name
    val clientName: String,
//    X-Welsafen-Action-Source
    val actionSource: String,
//    Welsafen-Client-Id
    val clientId: String,
//    User-Agent
    val userAgent: String,
//    X-Welsafen-Extended-Response
    val extendedResponse: String,
//    X-Welsafen-Application-Lifecycle-Trace
    val sessionId: String,
//    X-Welsafen-Request-Id
    val requestId: String,
) {
    companion object {
        /**
         * Suppliers that throw make generation fail; none of them is guarded here.
         */
        fun generate(clientInfo: ClientInfo): RequestHeaders = RequestHeaders(
            authToken = clientInfo.authToken(),
            entitlementToken = clientInfo.entitlementToken(),
            clientName = CLIENT_NAME,
            actionSource = ACTION_SOURCE_MOBILE,
            clientId = clientInfo.clientId(),
            userAgent = clientInfo.userAgent(),
            extendedResponse = X_WELSAFEN_EXTENDED_RESPONSE,
            sessionId = clientInfo.sessionId(),
            requestId = UUID.randomUUID().toString()
        )

        /**
         * Fixed values sent unchanged with every request, whatever the ClientInfo holds.
         */
        private const val CLIENT_NAME = "Android LC"
        private const val ACTION_SOURCE_MOBILE = "MOBILE"
        private const val X_WELSAFEN_EXTENDED_RESPONSE = "true"
    }
}
