/*
 * Reads the sections of a push notification's JSON that the envelope views need. The addressee,
 * payload and payload data go through one shared reader, which accepts a nested object or a string
 * holding JSON. The payload type is read as a plain string.
 */
package com.welsafen.mobile.integration.onesignal

import com.welsafen.mobile.utils.AppUtils
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal fun JsonObject.toAddresseeData(): JsonObject? {
    return getJsonObject("addressee")
}

internal fun JsonObject.toPayload(): JsonObject? {
    return getJsonObject("payload")
}

internal fun JsonObject.toPayloadData(): JsonObject? {
    return getJsonObject("data")
}

internal fun JsonObject.toPayloadType(): String? {
    // A missing key and a JSON null both give null.
    return get("type")?.jsonPrimitive?.contentOrNull
}

/**
 * Reads the value under [key] either as a nested JSON object or as a string holding JSON.
 */
private fun JsonObject.getJsonObject(key: String): JsonObject? {
    return try {
        val element = get(key)
        // A string value such as {"type":"x"} takes the else branch and its content is parsed into
        // an object. Malformed text throws a SerializationException, which is an
        // IllegalArgumentException, so it is logged and null is returned.
        when (element) {
            is JsonObject -> element.jsonObject
            null -> null
            else -> Json.decodeFromString(JsonObject.serializer(), element.jsonPrimitive.content)
        }
    } catch (e: IllegalArgumentException) {
        AppUtils.logCrashlyticsException(e)
        null
    }
}
