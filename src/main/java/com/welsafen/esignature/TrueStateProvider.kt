/*
 * Produces a feature-unavailable screen with its flag true on each call.
 */
package com.welsafen.esignature

internal object TrueStateProvider : () -> SignatureScreen {
    override operator fun invoke() = SignatureScreen.FeatureUnavailableScreen(true)
}
