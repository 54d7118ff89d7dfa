/*
 * Holds suppliers rather than values, so each read calls the lambda again and sees current state;
 * the entitlement token defaults to absent.
 */
package com.welsafen.core.http

class ClientInfo(
    val domainUrl: () -> String,
    val authToken: () -> String,
    val userAgent: () -> String,
    val clientId: () -> String,
    val entitlementToken: () -> String? = { null },
    val sessionId: () -> String,
    val isDebug: () -> Boolean,
)
