/*
 * Receives tap, long-press and more-button events from bookmark list rows.
 */
package com.welsafen.bookmarks

import app.bookmarks.model.Bookmark

interface BookmarkActionListener {
  fun onLongClick(bookmark: Bookmark)
  fun onClick(bookmarkState: BookmarkState)
  fun onMore(bookmark: Bookmark)
}
