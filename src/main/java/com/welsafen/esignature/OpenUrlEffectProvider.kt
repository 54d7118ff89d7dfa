/*
 * Returns a browser-launch effect for the URL given at construction.
 */
package com.welsafen.esignature

class OpenUrlEffectProvider(private val url: String) : () -> SignatureScreenEffect {
    override operator fun invoke() = SignatureScreenEffect.LaunchBrowser(url)
}
