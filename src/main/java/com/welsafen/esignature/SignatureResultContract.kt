/*
 * Activity-result contract that launches a subclass-chosen activity with the requested
 * SignatureMode and turns its reply into a picked signature, a request to add a new one, or null.
 */
package com.welsafen.esignature

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.welsafen.commons.unwrapParcelableExtra
import com.pspdfkit.signatures.Signature
import kotlin.reflect.KClass

abstract class SignatureResultContract :
    ActivityResultContract<SignatureMode, SignatureResultContract.SignatureResultContractResult?>() {

    companion object {
        const val EXTRA_SIGNATURE_TYPE = "EXTRA_SIGNATURE_TYPE"
        const val RESULT_EXTRA_SIGNATURE = "RESULT_EXTRA_SIGNATURE"
    }

    /**
     * Any class can be returned by provideActivity, but the Intent only resolves if it names a
     * declared activity.
     */
    override fun createIntent(
        context: Context,
        input: SignatureMode
    ): Intent = Intent(
        context,
        provideActivity().java
    ).apply {
        putExtra(EXTRA_SIGNATURE_TYPE, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): SignatureResultContractResult? = if (resultCode == Activity.RESULT_OK) {
        // With RESULT_OK, a parcelable Signature under RESULT_EXTRA_SIGNATURE gives Result. A
        // missing intent or extra gives AddNew, so an OK reply without a signature is read as a
        // request to create one. Any other result code gives null.
        intent
            ?.unwrapParcelableExtra<Signature>(RESULT_EXTRA_SIGNATURE)
            ?.let(SignatureResultContractResult::Result)
            ?: SignatureResultContractResult.AddNew
    } else null

    /**
     * Subclasses pick the activity class to launch, and createIntent calls this each time.
     */
    abstract fun provideActivity(): KClass<*>

    sealed class SignatureResultContractResult {
        data class Result(
            val signature: Signature,
        ) : SignatureResultContractResult()

        data object AddNew : SignatureResultContractResult()
    }
}
