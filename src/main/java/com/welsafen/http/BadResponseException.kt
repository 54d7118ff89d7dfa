/*
 * Exception for an HTTP response judged bad, keeping the response text that was already read so
 * its JSON fields can be queried afterwards.
 */
package com.welsafen.http

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BadResponseException(
        private val response: HttpResponse,
        private val cachedResponseText: String
) : IllegalStateException("Bad response: $response. Text: \"$cachedResponseText\"") {
    val statusCode: Int
        get() = response.status.value

    val errorMessage: String?
        get() = getValue("errorMessage") ?: getValue("message")

    /**
     * Reparses the text on every call, and a body that is not a JSON object, or a non-primitive
     * value under the key, throws instead of returning null.
     */
    fun getValue(key: String): String? {
        val jsonElementsMap = Json.parseToJsonElement(cachedResponseText).jsonObject
        return jsonElementsMap[key]?.jsonPrimitive?.content
    }

    fun isForbiddenError() = response.status == HttpStatusCode.Forbidden
}
