/*
 * Builds the Paging flow of users, with each page loaded by a source that asks the given use case.
 */
package com.welsafen.adminaccess.ui.users.adapter.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import adminaccess.model.User

class UsersPagingProvider {
    fun getUsers(usersPagingUseCase: UsersPagingUseCase): Flow<PagingData<User>> {
        return Pager(
            PagingConfig(pageSize = 30, prefetchDistance = 10, initialLoadSize = 60)
        ) {
            // The pager calls this factory again after each invalidation.
            UsersPagingSource(usersPagingUseCase)
        }.flow
    }
}
