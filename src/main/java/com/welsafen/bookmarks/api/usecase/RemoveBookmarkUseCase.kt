package com.welsafen.bookmarks.api.usecase

import com.welsafen.bookmarks.api.BookmarkRequest
import com.welsafen.bookmarks.api.BookmarksApi
import cloud.galtavel.FileRepository
import cloud.galtavel.unbookmarkPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/**
 * Use-case class responsible for removing bookmarks.
 *
 * @see RemoveBookmarkUseCase.remove
 */
class RemoveBookmarkUseCase : KoinComponent {

    private val bookmarkApi: BookmarksApi by lazy { BookmarksApi() }
    /**
     * Resolved from Koin on every access, not cached in this instance.
     */
    private val directoryDao: FileRepository
        get() = get()

    /**
     * A single path is handled as a one-element list.
     */
    fun remove(path: String): Flow<BookmarkRequest> = remove(listOf(path))

    /**
     * This method removes all bookmarks for given [paths].
     *
     *@return [BookmarkRequest.NoopRequest] when the operation started.
     *@return [BookmarkRequest.DeletePathsRequest.EmptyDeleteRequest] when the operation failed.
     *@return [BookmarkRequest.DeletePathsRequest.DeletePathsPayload] when the operation succeeded. The provided paths are unbookmarked in the local directory.
     *
     */
    fun remove(paths: List<String>): Flow<BookmarkRequest> {
        return flow {
            // Emitted before the network call, so collectors learn the removal has started.
            emit(BookmarkRequest.NoopRequest)

            // Local entries are unbookmarked only after the server call succeeds. On failure,
            // local state is left unchanged.
            bookmarkApi.removeBookmark(paths).apply {
                if (isSuccess) {
                    paths.forEach { path ->
                        directoryDao.unbookmarkPath(path)
                    }

                    emit(BookmarkRequest.DeletePathsRequest.DeletePathsPayload(paths))
                }

                // A failure is logged and reported as EmptyDeleteRequest instead of being thrown
                // into the flow.
                exceptionOrNull()?.also {
                    Timber.tag("RemoveBookmarkUseCase").e(it, "Failed to remove bookmarks")
                    emit(BookmarkRequest.DeletePathsRequest.EmptyDeleteRequest)
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
