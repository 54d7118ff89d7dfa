/*
 * Exposes a flow of paged Group2 lists, loaded by AddToGroupPagingSource with the first load the
 * same size as later pages.
 */
package com.welsafen.adminaccess.ui.group.adapter.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import adminaccess.model.Group2

class AddToGroupPager {
    private companion object {
        private const val PAGE_SIZE = 30
        /**
         * Paging asks for the next page once the user is within 25 items of the end of the loaded
         * data.
         */
        private const val PREFETCH_DISTANCE = 25
    }

    // Each access builds a new pager with a fresh paging source.
    val groups: Flow<PagingData<Group2>>
        get() = Pager(
            pagingSourceFactory = { AddToGroupPagingSource() },
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                initialLoadSize = PAGE_SIZE,
            ),
        ).flow
}
