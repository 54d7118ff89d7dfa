package mediatype

import io.ktor.http.ContentType
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Register all the media types we support with ktor. Read the function to see the ones that Ktor already
 * supports.
 */
fun Configuration.registerJsonContentTypes(json: Json) {
    // Standard types Ktor already knows.
    this.json(json, ContentType.Text.Plain)
    // Each call binds the same Json settings to one content type, so all listed types parse
    // identically.
    this.json(json, ContentType.Application.Json)

    // These are one of our types.
    this.json(json, ContentTypes.FsiItem)
    this.json(json, ContentTypes.UserQuery)
}
