/*
 * Builds a paged stream of notifications that loads 40 items first, then pages of 20, and asks for
 * more when within 15 items of the end.
 */
package com.welsafen.notifications.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.notifications4.Notification2

class NotificationsPager {
    // A new pager is built on every access.
    val notifications: Flow<PagingData<Notification2>>
        get() = Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 15,
                initialLoadSize = 40,
            ),
            pagingSourceFactory = { NotificationsPagingSource() },
        ).flow
}
