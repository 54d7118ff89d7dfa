/*
 * Loads bookmarks from the API as a cold flow run on the IO dispatcher. It first emits
 * NoopRequest, then either the bookmarks payload, after passing their paths to the repository, or
 * EmptyBookmarksRequest when the call fails.
 */
package com.welsafen.bookmarks.api.usecase

import cloud.galtavel.FileRepository
import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.BookmarksApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

open class FetchBookmarksUseCase : KoinComponent {
    private val bookmarkApi by lazy { BookmarksApi() }

    private val directoryDao: FileRepository
        get() = get()

    fun fetch(): Flow<BookmarkRequest> = flow {
        emit(BookmarkRequest.NoopRequest)

        bookmarkApi.getBookmarks(999_999).onSuccess { response ->
            directoryDao.processBookmarks(response.bookmarks.map { it.path })
            emit(BookmarkRequest.BookmarksRequest.BookmarksPayload(response.bookmarks))
        }.onFailure { error ->
            Timber.tag("FetchBookmarksUseCase").e(error, "Failed to fetch bookmarks")
            emit(BookmarkRequest.BookmarksRequest.EmptyBookmarksRequest)
        }
    }.flowOn(Dispatchers.IO)
}
