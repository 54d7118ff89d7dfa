/*
 * Adds a factory on JsonObject's companion that returns an object with no entries.
 */
package app.core

import kotlinx.serialization.json.JsonObject

fun JsonObject.Companion.emptyObject(): JsonObject = JsonObject(emptyMap())
