/*
 * Request types grouped by payload kind: paths, bookmarks and paths to delete, each with an empty
 * object variant, plus a standalone NoopRequest.
 */
package com.welsafen.bookmarks.api

import app.bookmarks.model.Bookmark

sealed class BookmarkRequest {
    sealed class PathsRequest : BookmarkRequest() {
        class PathsPayload(val paths: List<String>) : PathsRequest()
        object EmptyPathsRequest : PathsRequest()
    }

    sealed class BookmarksRequest : BookmarkRequest() {
        class BookmarksPayload(val bookmarks: List<Bookmark>) : BookmarksRequest()
        object EmptyBookmarksRequest : BookmarksRequest()
    }

    sealed class DeletePathsRequest : BookmarkRequest() {
        class DeletePathsPayload(val paths: List<String>) : DeletePathsRequest()
        object EmptyDeleteRequest : DeletePathsRequest()
    }

    /**
     * Sits outside the three families and carries no data.
     */
    object NoopRequest : BookmarkRequest()
}
