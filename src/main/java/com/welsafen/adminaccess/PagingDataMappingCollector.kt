/*
 * Turns each emitted PagingData of User3 into PagingData of UserItem through
 * UserSelectionMappingLambda, then forwards the result downstream.
 */
package com.welsafen.adminaccess

import androidx.paging.PagingData
import androidx.paging.map
import items.UserItem
import kotlinx.coroutines.flow.FlowCollector
import adminaccess.model.User as User3

class PagingDataMappingCollector<T>(
    private val unsafeFlow: FlowCollector<PagingData<UserItem>>,
    private val viewModel: AdminAccessViewModel
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val loadValue = value as PagingData<User3>
        // Each user becomes a UserItem whose selected flag comes from the view model's selection
        // state.
        val newValue = loadValue.map(UserSelectionMappingLambda(viewModel))
        (unsafeFlow.emit(newValue))
    }
}
