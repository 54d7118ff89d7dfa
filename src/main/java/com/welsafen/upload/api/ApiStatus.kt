/*
 * Extension checks on a Ktor response, true only when the status equals exactly 401 or 429
 * respectively.
 */
package com.welsafen.upload.api

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal fun HttpResponse.isUnauthorized(): Boolean = status == HttpStatusCode.Unauthorized

internal fun HttpResponse.isTooManyRequests(): Boolean = status == HttpStatusCode.TooManyRequests
