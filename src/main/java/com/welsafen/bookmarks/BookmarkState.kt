/*
 * Bookmark row state, where a null selected means not editing and otherwise holds the checkbox
 * state.
 */
package com.welsafen.bookmarks

import app.bookmarks.model.Bookmark

data class BookmarkState(
  var selected: Boolean? = null,
  val isStandardUser: Boolean,
  val bookmark: Bookmark
)
