/*
 * Defines two vendor JSON media types under the application type, each built by a private helper
 * from a full subtype string.
 */
package app.content

import io.ktor.http.ContentType

object ContentTypes {
    val fsiItem = application("vnd.welsafen.fsi.item.query+json;v=1")

    val userQuery = application("vnd.welsafen.user.simple.query+json;v=1")

    private fun application(subtype: String): ContentType {
        return ContentType("application", subtype)
    }
}
