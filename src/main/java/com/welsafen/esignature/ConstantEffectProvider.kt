/*
 * Returns the single effect given at construction on every invocation.
 */
package com.welsafen.esignature

class ConstantEffectProvider(private val effect: SignatureScreenEffect) : () -> SignatureScreenEffect {
    override operator fun invoke(): SignatureScreenEffect {
        return effect
    }
}
