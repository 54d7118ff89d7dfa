/*
 * Forwards to the wrapped collector only the load states whose source append is in error, and
 * drops all others.
 */
package com.welsafen.adminaccess

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

class AppendFilteringCollector<T>(
    private val unsafeFlow: FlowCollector<CombinedLoadStates>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val loadValue = value as CombinedLoadStates
        // Only source append is checked, so mediator append errors are not forwarded.
        if (loadValue.source.append is LoadState.Error) {
            unsafeFlow.emit(loadValue)
        }
    }
}
