/*
 * Two singleton outcomes a suggestion can receive: dismissed or accepted.
 */
package com.welsafen.seltaria.ui.main.suggestions

sealed class SuggestionEvent {
    object DismissedEvent : SuggestionEvent()
    object AcceptedEvent : SuggestionEvent()
}
