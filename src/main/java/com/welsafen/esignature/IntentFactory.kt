/*
 * Single-method interface, usable as a lambda, that turns a context and a SignatureUrlModel into
 * an Intent.
 */
package com.welsafen.esignature

import android.content.Context
import android.content.Intent

fun interface IntentFactory {
    fun getIntent(context: Context, signatureUrlModel: SignatureUrlModel): Intent
}
