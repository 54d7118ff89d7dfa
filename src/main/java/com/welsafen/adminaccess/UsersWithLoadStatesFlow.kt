/*
 * Wraps a PagingData flow of User3 so that each collection maps users to UserItem through
 * PagingDataMappingCollector, using the shared view model.
 */
package com.welsafen.adminaccess

import androidx.paging.PagingData
import items.UserItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import adminaccess.model.User as User3

class UsersWithLoadStatesFlow(
    private val upstream: Flow<PagingData<User3>>,
    private val viewModel: AdminAccessViewModel
) : Flow<PagingData<UserItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<UserItem>>) {
        // Each collect call builds a new mapping collector around the downstream collector.
        upstream.collect(PagingDataMappingCollector(collector, viewModel))
    }
}
