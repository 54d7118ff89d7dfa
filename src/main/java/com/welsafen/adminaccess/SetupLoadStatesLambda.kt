package com.welsafen.adminaccess

import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

class SetupLoadStatesLambda(
    private val bridge: UsersPagingState,
    private val viewModel: AdminAccessViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Consecutive states with the same source append are skipped before the append filter;
        // collectLatest cancels the previous handling when a new state arrives.
        bridge.loadStateFlow
            .distinctUntilChangedBy { it.source.append }
            .let(::AppendFilteredLoadStateFlow)
            .collectLatest(AdminAccessViewModel.NoInternetConnectionEmitter(viewModel)::invoke)
    }
}
