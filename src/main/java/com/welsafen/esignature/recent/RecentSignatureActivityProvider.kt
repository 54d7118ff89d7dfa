/*
 * Points the inherited SignatureResultContract at RecentSignatureActivity by returning its class
 * from provideActivity.
 */
package com.welsafen.esignature.recent

import com.welsafen.esignature.SignatureResultContract
import kotlin.reflect.KClass

internal class RecentSignatureActivityProvider : SignatureResultContract() {
    override fun provideActivity(): KClass<*> = RecentSignatureActivity::class
}
