/*
 * Serializable bookmark display flags; standardUserAccess falls back to false when missing from
 * input.
 */
package app.bookmarks.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.bookmarks.api.model.BookmarkVisualIndicators")
data class BookmarkVisualIndicators(
    val standardUserAccess: Boolean = false,
)
