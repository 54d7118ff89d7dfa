/*
 * Defines the single event the disclosure view model accepts: a reload request.
 */
package com.welsafen.esignature.disclosure

import com.welsafen.commons.viewmodel.UiEvent

sealed class DisclosureEvent : UiEvent {
    data object Reload : DisclosureEvent()
}
