/*
 * Declares the one-shot UiEffect outputs that pair with SignatureScreenAction: navigation,
 * dialogs, browser launches and snackbars. The class is sealed, so a consumer's `when` can cover
 * every case exhaustively.
 */
package com.welsafen.esignature

import com.welsafen.commons.viewmodel.UiEffect

sealed class SignatureScreenEffect : UiEffect {
    data object CheckSession : SignatureScreenEffect() {
        override fun toString(): String = "CheckSession"
    }

    data object ShowDisclosure : SignatureScreenEffect() {
        override fun toString(): String = "ShowDisclosure"
    }

    data class LogIn(val domain: String) : SignatureScreenEffect()

    data object ShowPrivacyPolicy : SignatureScreenEffect() {
        override fun toString(): String = "ShowPrivacyPolicy"
    }

    data class RecentSignatureScreen(val signatureType: SignatureMode) : SignatureScreenEffect()

    data class AddSignatureScreen(val signatureType: SignatureMode) : SignatureScreenEffect()

    /**
     * showConfirmDialog defaults to true, so a plain Finish() carries true and callers must pass
     * false to opt out.
     */
    data class Finish(val showConfirmDialog: Boolean = true) : SignatureScreenEffect()

    data class LaunchBrowser(val url: String) : SignatureScreenEffect()

    /**
     * Carries both the signature id and its SignatureMode as one payload.
     */
    data class ShowClearSignatureDialog(
        val signatureId: String,
        val signatureType: SignatureMode
    ) : SignatureScreenEffect()

    data class ShowSnackbar(
        val textRes: Int
    ) : SignatureScreenEffect()
}
