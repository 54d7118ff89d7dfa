/*
 * Lists the disclosure screen's three states: loading, loaded with a SignatureConsent, or failed.
 */
package com.welsafen.esignature.disclosure

import com.welsafen.commons.viewmodel.UiState
import esignature.model.SignatureConsent

sealed class DisclosureState : UiState {
    data object Progress : DisclosureState()

    data class Success(val consent: SignatureConsent) : DisclosureState()

    data object Error : DisclosureState()
}
