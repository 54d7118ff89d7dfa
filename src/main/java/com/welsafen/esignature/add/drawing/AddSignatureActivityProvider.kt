/*
 * Supplies AddSignatureActivity as the activity class for the inherited SignatureResultContract
 * behaviour.
 */
package com.welsafen.esignature.add.drawing

import com.welsafen.esignature.SignatureResultContract
import com.welsafen.esignature.add.AddSignatureActivity

class AddSignatureActivityProvider : SignatureResultContract() {
    override fun provideActivity() = AddSignatureActivity::class
}
