package com.welsafen.adminaccess

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.welsafen.adminaccess.ui.users.UsersEffect
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map

class AdminAccessViewModel {

    private class ExternalAuthCollector(
        private val viewModel: AdminAccessViewModel,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.externalAuthEnabled.postValue(value)
        }
    }

    private class SetupLoadStatesCollector(
        private val bridge: UsersPagingState,
        private val viewModel: AdminAccessViewModel,
    ) {
        private object PagingSourceMapper {
            /**
             * Comparing only source states means changes in mediator states never count as a new
             * value.
             */
            operator fun invoke(it: CombinedLoadStates): LoadStates {
                return it.source
            }
        }

        private class LoadStatesHandler(
            private val viewModel: AdminAccessViewModel,
        ) {
            suspend operator fun invoke(states: LoadStates) {
                val refresh = states.refresh
                val append = states.append

                // The footer follows refresh on errors, and on loading until the end of pagination was reached
                viewModel._usersFragmentEvents.emit(
                    UsersEffect.UpdateFooter(
                        state = if (refresh is LoadState.Error) {
                            refresh
                        } else if (
                            refresh is LoadState.Loading && !viewModel.reachedEndOfPagination
                        ) {
                            refresh
                        } else {
                            append
                        }
                    )
                )
                if (refresh is LoadState.NotLoading && append is LoadState.NotLoading) {
                    // Recorded only once refresh and append have both settled, so while a refresh
                    // is loading the footer rule above still sees the previous page's end flag.
                    viewModel.reachedEndOfPagination = append.endOfPaginationReached
                }

                // Each time append settles while selection mode is on, another RetryLoad is
                // emitted.
                if (append is LoadState.NotLoading && viewModel.selectionMode.value) {
                    viewModel._usersFragmentEvents.emit(UsersEffect.RetryLoad)
                }
            }
        }

        suspend operator fun invoke() {
            // Mediator-only changes are filtered out because only the source states are compared,
            // and collectLatest cancels a handler still emitting when newer states arrive.
            bridge.loadStateFlow
                .distinctUntilChangedBy(PagingSourceMapper::invoke)
                .map { it.source }
                .collectLatest(LoadStatesHandler(viewModel)::invoke)
        }
    }

    private class RefreshStateCollector(
        private val bridge: UsersPagingState,
        private val viewModel: AdminAccessViewModel,
    ) {
        private object RefreshStateSelector {
            operator fun invoke(it: CombinedLoadStates): LoadState {
                return it.source.refresh
            }
        }

        private class RefreshStateResolver(
            private val viewModel: AdminAccessViewModel,
            private val bridge: UsersPagingState,
        ) {
            suspend operator fun invoke(state: LoadState) {
                viewModel.resolveRefreshState(state, bridge)
            }
        }

        suspend operator fun invoke() {
            // resolveRefreshState runs again only when the source refresh state changes; a newer
            // refresh state cancels a resolution still suspended.
            bridge.loadStateFlow
                .distinctUntilChangedBy(RefreshStateSelector::invoke)
                .map { it.source.refresh }
                .collectLatest(RefreshStateResolver(viewModel, bridge)::invoke)
        }
    }

    private object AppendStateSelector {
        /**
         * Only a change in the source append state counts as a new value.
         */
        operator fun invoke(it: CombinedLoadStates): LoadState {
            return it.source.append
        }
    }

    private class NoInternetConnectionEmitter(
        private val viewModel: AdminAccessViewModel,
    ) {
        suspend operator fun invoke(loadStates: CombinedLoadStates) {
            viewModel._usersFragmentEvents.emit(
                UsersEffect.ShowSnackbarResource(R.string.no_internet_connection)
            )
        }
    }
}
