/*
 * Adds one or more paths as bookmarks through the API and reports the outcome as a cold flow run
 * on the IO dispatcher. Collectors first get NoopRequest, then either the paths payload or, when
 * the call fails, EmptyPathsRequest.
 */
package com.welsafen.bookmarks.api.usecase

import cloud.galtavel.FileRepository
import cloud.galtavel.bookmarkPath
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.BookmarksApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

class AddBookmarkUseCase : KoinComponent {
    private val bookmarkApi by lazy { BookmarksApi() }

    private val directoryDao: FileRepository
        get() = get()


    fun add(path: String): Flow<BookmarkRequest> = add(listOf(path))

    fun add(paths: List<String>): Flow<BookmarkRequest> = flow {
        emit(BookmarkRequest.NoopRequest)

        bookmarkApi.addBookmark(paths).onSuccess {
            paths.forEach {
                // Each path is marked in the repository only after the API call succeeds, and all
                // are marked before the payload is emitted.
                directoryDao.bookmarkPath(it)
            }
            emit(BookmarkRequest.PathsRequest.PathsPayload(paths))
        }.onFailure { error ->
            Timber.tag("AddBookmarkUseCase")
                .e(error, "Failed to add bookmark")
            emit(BookmarkRequest.PathsRequest.EmptyPathsRequest)
        }
    }.flowOn(Dispatchers.IO)
}
