/*
 * Inflates the add-signature layout binding from the activity's inflater, as a no-argument
 * function that can be called lazily.
 */
package com.welsafen.esignature.add

import androidx.appcompat.app.AppCompatActivity
import app.esignature.binding.AddSignatureActivityBinding

class BindingInflater(private val activity: AppCompatActivity) : () -> AddSignatureActivityBinding {
    override fun invoke(): AddSignatureActivityBinding = AddSignatureActivityBinding.inflate(activity.layoutInflater)
}
