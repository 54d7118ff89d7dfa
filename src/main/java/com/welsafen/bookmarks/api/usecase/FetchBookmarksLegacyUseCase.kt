package com.welsafen.bookmarks.api.usecase

import com.welsafen.bookmarks.api.BookmarkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class FetchBookmarksLegacyUseCase : FetchBookmarksUseCase() {
    fun fetch(scope: CoroutineScope, collector: (BookmarkStatus.Bookmarks) -> Unit) {
        scope.launch {
            // Passes only Bookmarks results to the callback. Collection stops when scope is
            // cancelled.
            fetch().filterIsInstance<BookmarkStatus.Bookmarks>().collect(collector)
        }
    }
}
