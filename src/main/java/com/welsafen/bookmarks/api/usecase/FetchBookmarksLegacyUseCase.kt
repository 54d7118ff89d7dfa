/*
 * Adapts the bookmark fetch flow to a callback: collection is launched in the given scope, and
 * only BookmarksRequest values reach the collector.
 */
package com.welsafen.bookmarks.api.usecase

import com.welsafen.bookmarks.api.BookmarkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class FetchBookmarksLegacyUseCase : FetchBookmarksUseCase() {
    fun fetch(scope: CoroutineScope, collector: (BookmarkRequest.BookmarksRequest) -> Unit) {
        scope.launch {
            fetch().filterIsInstance<BookmarkRequest.BookmarksRequest>().collect(collector)
        }
    }
}
