package mediatype

import io.ktor.http.ContentType

/**
 * This object contains the media-types we use that are nonstandard.
 *
 * They are prefixed with the vendor tree (`vnd.`).
 */
@Suppress("unused")
object ContentTypes {
    /**
     * The ";v=1" stays part of the subtype string and is not parsed as a parameter.
     */
    val FsiItem: ContentType = application("vnd.welsafen.fsi.item.query+json;v=1")
    val UserQuery: ContentType = application("vnd.welsafen.user.simple.query+json;v=1")

    private fun application(withSuffix: String): ContentType {
        return ContentType("application", withSuffix)
    }
}
