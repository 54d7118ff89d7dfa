package com.welsafen.bookmarks

import app.bookmarks.model.Bookmark

/**
 * Null selected means no selection mode; false means selectable but unselected.
 */
data class BookmarkState(
    val selected: Boolean?,
    val isNew: Boolean,
    val bookmark: Bookmark,
)
