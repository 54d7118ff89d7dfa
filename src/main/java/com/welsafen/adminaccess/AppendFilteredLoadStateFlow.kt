/*
 * Wraps a load-state flow so that its collectors receive only states whose source append is an
 * error.
 */
package com.welsafen.adminaccess

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppendFilteredLoadStateFlow(
    private val upstream: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        // Each collect call wraps the given collector in its own filter.
        upstream.collect(AppendFilteringCollector(collector))
    }
}
