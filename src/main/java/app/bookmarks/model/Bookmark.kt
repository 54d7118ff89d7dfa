/*
 * Serializable bookmark whose path is written under the key folderPath and whose class uses a
 * fixed serial name.
 */
package app.bookmarks.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.bookmarks.api.model.Bookmark")
data class Bookmark(
    val id: Int,
    @SerialName("folderPath")
    val path: String,
    val creationDate: Long,
    val visualIndicators: BookmarkVisualIndicators,
)
