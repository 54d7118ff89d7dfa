/*
 * Rebuilds the adapter's BookmarkState list and submits it; selected is null outside selection
 * mode, and true or false inside it.
 */
package com.welsafen.bookmarks

import app.bookmarks.model.Bookmark

fun BookmarksAdapter.removeBookmarks(paths: List<String>) =
    submitList(currentList.filterNot { state ->
        paths.any { it == state.bookmark.path }
    })

/**
 * With first true, only items whose path is in second become selected; with false, all become
 * null.
 */
fun BookmarksAdapter.selectBookmarks(selectionState: Pair<Boolean, List<String>>) =
    when (selectionState.first) {
        true -> currentList.map { state ->
            state.copy(selected = selectionState.second.any { it == state.bookmark.path })
        }
        false -> currentList.map { it.copy(selected = null) }
    }.let { submitList(it) }

fun BookmarksAdapter.submitBookmarks(newList: List<Bookmark>, isStandardUser: Boolean) {
    val selectionMode = currentList.any { it.selected != null }

    // Existing paths keep their selection; new ones get false in selection mode, else null: with A
    // selected, new [A, B] gives A true, B false.
    submitList(
        newList.map { bookmark ->
            currentList.find { it.bookmark.path == bookmark.path }
                ?.let { it.copy(bookmark = bookmark, isStandardUser = isStandardUser, selected = it.selected) }
                ?:
                BookmarkState(bookmark = bookmark, isStandardUser = isStandardUser, selected = if (selectionMode) false else null)
        }
    )
}
