package com.welsafen.bookmarks.api.usecase

import cloud.galtavel.FileRepository
import cloud.galtavel.bookmarkPath
import com.welsafen.bookmarks.api.BookmarkStatus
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


    fun add(path: String): Flow<BookmarkStatus> = add(listOf(path))

    fun add(paths: List<String>): Flow<BookmarkStatus> = flow {
        // Emitted before the network call so collectors get a status immediately.
        emit(BookmarkStatus.NoopRequest)

        // Paths are marked locally only after the server accepts them. A failure leaves local
        // state untouched and emits EmptyPathsRequest instead of throwing.
        bookmarkApi.addBookmark(paths).onSuccess {
            paths.forEach {
                directoryDao.bookmarkPath(it)
            }
            emit(BookmarkStatus.PathsRequest.PathsPayload(paths))
        }.onFailure { error ->
            Timber.tag("AddBookmarkUseCase")
                .e(error, "Failed to add bookmark")
            emit(BookmarkStatus.PathsRequest.EmptyPathsRequest)
        }
    }.flowOn(Dispatchers.IO)
}
