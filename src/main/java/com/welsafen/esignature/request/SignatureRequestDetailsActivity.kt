/*
 * Displays one signature request read-only: a SignatureInfo obtained through the extra delegate
 * under EXTRA_SIGNATURE_INFO fills the sender, document and formatted expiry text views in
 * onCreate, and the toolbar's navigation icon acts as back.
 */
package com.welsafen.esignature.request

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsafen.commons.ui.extra
import app.esignature.binding.SignatureRequestDetailsBinding
import app.datetime.DateFormatter
import esignature.model.SignatureInfo

class SignatureRequestDetailsActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_SIGNATURE_INFO = "EXTRA_SIGNATURE_INFO"
    }

    private val signatureInfo: SignatureInfo by extra(EXTRA_SIGNATURE_INFO)

    /**
     * Inflated on first access in onCreate; NONE skips locking, so the binding must only be
     * touched on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SignatureRequestDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            // Routed through the dispatcher so any registered back callbacks get the event first.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.textRequestSenderName.text = signatureInfo.agreementOwnerName
        binding.textDocument.text = signatureInfo.name
        binding.textExpiration.text = DateFormatter.format(signatureInfo.expiryTimestamp)
    }
}
