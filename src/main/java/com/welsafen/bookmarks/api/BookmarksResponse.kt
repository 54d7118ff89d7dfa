/*
 * Serializable payload pairing a list of bookmarks with a separately stored total count.
 */
package com.welsafen.bookmarks.api

import kotlinx.serialization.Serializable
import app.bookmarks.model.Bookmark

@Serializable
data class BookmarksResponse(
    val bookmarks: List<Bookmark>,
    val totalCount: Int,
)
