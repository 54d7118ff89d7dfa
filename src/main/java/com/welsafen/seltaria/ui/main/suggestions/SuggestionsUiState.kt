/*
 * Screen states for the suggestions list. Every state says whether onboarding shows, and
 * CountsState also carries photo and project counts. The empty and unavailable singletons always
 * hide onboarding.
 */
package com.welsafen.seltaria.ui.main.suggestions

sealed class SuggestionsUiState(val showOnboarding: Boolean) {
    class RefreshingState(showOnboarding: Boolean) : SuggestionsUiState(showOnboarding)
    class SyncingState(showOnboarding: Boolean) : SuggestionsUiState(showOnboarding)
    class ReadyState(showOnboarding: Boolean) : SuggestionsUiState(showOnboarding)
    class CountsState(val photoCount: Int,
                      val projectsCount: Int,
                      showOnboarding: Boolean) : SuggestionsUiState(showOnboarding)

    object EmptyState : SuggestionsUiState(false)
    object UnavailableState : SuggestionsUiState(false)
}
