/*
 * Loads group pages forward only: each load passes its key and load size to
 * AddToGroupPagingUseCase and turns the result into a page or an error.
 */
package com.welsafen.adminaccess.ui.group.adapter.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import adminaccess.model.Group2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AddToGroupPagingSource : PagingSource<Int, Group2>(), KoinComponent {
    private val addToGroupPagingUseCase: AddToGroupPagingUseCase by inject()

    /**
     * With no refresh key, a refresh loads with a null key and so starts again from the first
     * group.
     */
    override fun getRefreshKey(state: PagingState<Int, Group2>): Nothing? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Group2> {
        val key: Int? = params.key
        val response = addToGroupPagingUseCase.fetchGroupPagingData(key = key, loadSize = params.loadSize)
        // A null response means the request failed or returned no group list.
        return if (response != null) {
            LoadResult.Page(
                data = response.groups,
                nextKey = response.nextKey,
                prevKey = null,
            )
        } else {
            LoadResult.Error(IOException("No Internet Connection"))
        }
    }
}
