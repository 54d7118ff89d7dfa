/*
 * Yields the disclosure effect on every call and holds no state.
 */
package com.welsafen.esignature

object DefaultEffectProvider : () -> SignatureScreenEffect {
    override operator fun invoke() = SignatureScreenEffect.ShowDisclosure
}
