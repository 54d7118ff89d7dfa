/*
 * Loads pages of users by offset through the use case, paging forward only, and turns a null
 * result into an error page.
 */
package com.welsafen.adminaccess.ui.users.adapter.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import adminaccess.model.User

import org.koin.core.component.KoinComponent

import java.io.IOException

class UsersPagingSource(private val usersPagingUseCase: UsersPagingUseCase) : PagingSource<Int, User>(), KoinComponent {

    override fun getRefreshKey(state: PagingState<Int, User>): Nothing? {
        // Refresh always restarts from the first page
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        // The key is null on the first load, and the use case then starts at offset 0.
        val offset = params.key
        val loadSize = params.loadSize

        val usersPageData = usersPagingUseCase.fetchUserPagingData(offset, loadSize)
        if (usersPageData != null) {
            return LoadResult.Page(
                prevKey = null, // Only paging forward.
                data = usersPageData.users,
                nextKey = usersPageData.nextKey
            )
        }
        // Any failed call, or a response with no users list, ends up here.
        return LoadResult.Error(IOException("No Internet Connection"))
    }
}
