/*
 * Loads notification pages through an injected use case and turns a null result into a load error.
 * Paging only moves forward, and a refresh resets the use case and starts over from its initial
 * key.
 */
package com.welsafen.notifications.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welsafen.notifications.usecase.FetchNotificationsPagingUseCase
import com.welsafen.notifications.usecase.FetchPagingKey
import java.io.IOException
import app.notifications4.Notification2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationsPagingSource : PagingSource<FetchPagingKey, Notification2>(),
    KoinComponent {

    private val fetchNotificationsPagingUseCase: FetchNotificationsPagingUseCase by inject()

    override suspend fun load(params: LoadParams<FetchPagingKey>): LoadResult<FetchPagingKey, Notification2> {
        // The first load carries no key, so it starts from the use case's initial key.
        val fetchKey = params.key ?: FetchPagingKey.initial()
        val result = fetchNotificationsPagingUseCase.fetch(
            loadSize = params.loadSize,
            fetchPagingKey = fetchKey,
        )
        return result
            ?.let {
                LoadResult.Page(
                    data = it.notifications,
                    prevKey = null,
                    nextKey = it.nextKey,
                )
            }
            ?: LoadResult.Error(IOException("No Internet Connection"))
    }

    override fun getRefreshKey(state: PagingState<FetchPagingKey, Notification2>): FetchPagingKey? {
        // The use case is reset before returning null, so the refresh reloads from the initial
        // key.
        fetchNotificationsPagingUseCase.reset()
        return null
    }

}
