/*
 * Carries a failed HTTP response and its already-read body text, so callers can check the status
 * and pull error details out of a JSON body. The body is read before construction, which keeps the
 * text available after the response stream has been consumed. Each error property parses the
 * cached text again on every access. A body that is not a JSON object makes them throw instead of
 * returning null.
 */
package com.welsafen.core.http

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class BadResponseException(
    private val response: HttpResponse,
    private val cachedResponseText: String
) :
    IllegalStateException("Bad response: $response. Text: \"$cachedResponseText\"") {
    fun getStatusCode(): Int {
        return httpStatus.value
    }

    val httpStatus: HttpStatusCode
        get() = response.status

    val errorMessage: String?
        get() {
            val jsonObject = Json.parseToJsonElement(cachedResponseText).jsonObject
            // The "errorMessage" key is preferred and "message" is the fallback, so a body with
            // only {"message":"x"} yields "x", and a body with neither key yields null.
            return jsonObject["errorMessage"]
                ?.let { getAsString(it) }
                ?: jsonObject["message"]
                    ?.let { getAsString(it) }
        }

    val errors: List<Pair<String?, String?>>?
        get() {
            val jsonObject = Json.parseToJsonElement(cachedResponseText).jsonObject
            // Gives null when "errors" is absent. Every array entry must be an object, and each
            // one becomes a code-to-msg pair whose sides are null when that key is missing.
            return jsonObject["errors"]?.jsonArray
                ?.map { it.jsonObject }
                ?.map { it["code"]?.let { getAsString(it) } to it["msg"]?.let { getAsString(it) } }
        }

    val formErrors: List<Pair<String?, String?>>?
        get() {
            val jsonObject = Json.parseToJsonElement(cachedResponseText).jsonObject
            return jsonObject["formErrors"]?.jsonArray
                ?.map { it.jsonObject }
                ?.map { it["code"]?.let { getAsString(it) } to it["msg"]?.let { getAsString(it) } }
        }

    @OptIn(ExperimentalSerializationApi::class)
    private fun getAsString(element: JsonElement): String? {
        // Throws for objects and arrays. A JSON null comes back as the text "null", not as a
        // Kotlin null.
        return element.jsonPrimitive.content
    }
}
