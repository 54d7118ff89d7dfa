package com.welsafen.analytics.pendo

/**
 * Written for the start path: no declaration of this object was in the sources. Pendo takes flat
 * properties only: null values are dropped, numbers and booleans kept, anything else sent as text.
 */
object PendoEventPropertiesSanitizer {
    fun sanitize(properties: Map<String, Any?>): Map<String, Any> =
        properties.mapNotNull { (key, value) ->
            when (value) {
                null -> null
                is Number, is Boolean, is String -> key to value
                else -> key to value.toString()
            }
        }.toMap()
}
