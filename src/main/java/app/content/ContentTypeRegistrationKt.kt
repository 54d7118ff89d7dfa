/*
 * Registers one kotlinx JSON converter for plain JSON and for each vendor media type from
 * ContentTypes, all using the same given Json configuration.
 */
package app.content

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

fun Configuration.registerJsonContentTypes(json: Json) {
    listOf(
        ContentType.Application.Json,
        ContentTypes.fsiItem,
        ContentTypes.userQuery,
    ).forEach { contentType ->
        json(json, contentType = contentType)
    }
}
