/*
 * Immutable set of tokens, user id, domain URL, user agent, session and debug settings for the
 * HTTP client.
 */
package com.welsafen.http

data class BaseHttpClientConfig(
        val accessToken: String,
        val entitlementToken: String?,
        val uid: Long,
        val domainUrl: String,
        val userAgent: String,
        val sessionId: String,
        val debug: Boolean
)
