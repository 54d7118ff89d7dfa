/*
 * Produces a feature-unavailable screen with its flag false on each call.
 */
package com.welsafen.esignature

internal object FalseStateProvider : () -> SignatureScreen {
    override operator fun invoke() = SignatureScreen.FeatureUnavailableScreen(false)
}
