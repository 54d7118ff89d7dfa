/*
 * Screen for drawing a signature or initials, configured by the SignatureMode passed in
 * newInstance's arguments. onViewCreated sets mode-specific texts and toggles the hint as the
 * drawn path changes. It also forwards clear taps and color choices to the drawing view while
 * logging analytics events. When the activity-scoped AddSignatureViewModel emits
 * processDrawingEvent, the drawn signature is read and handed back to the view model, or a
 * mode-specific prompt is shown if the drawing view returns null.
 */
package com.welsafen.esignature.add.drawing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.LayoutIds
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.StringResourceIds
import com.welsafen.esignature.add.AddSignatureViewModel
import app.esignature.binding.SignatureDrawingBinding
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.viewbinding.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignatureDrawingFragment : Fragment(LayoutIds.fragment_signature_drawing) {

    private val binding by viewBinding(SignatureDrawingBinding::bind)
    private val viewModel by activityViewModel<AddSignatureViewModel>()
    /**
     * Read from the fragment arguments under the key that newInstance writes, which is the only
     * place in this class that supplies it.
     */
    private val signatureType by extra<SignatureMode>("EXTRA_SIGNATURE_TYPE")

    companion object {
        fun newInstance(signatureType: SignatureMode) = SignatureDrawingFragment()
            .apply {
                arguments = Bundle().apply { putSerializable("EXTRA_SIGNATURE_TYPE", signatureType) }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the delegated binding once, so every listener below captures this same instance.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        when (signatureType) {
            SignatureMode.NORMAL -> {
                binding.textHint.setText(StringResourceIds.esignature_type_hint)
                binding.buttonClear.setText(StringResourceIds.clear_signature)
            }

            SignatureMode.INITIALS -> {
                binding.textHint.setText(StringResourceIds.initials)
                binding.buttonClear.setText(StringResourceIds.clear_initials)
            }

            else -> Unit
        }

        // Shows the hint only while the drawn path is empty and hides it otherwise.
        binding.drawingView.onPathChangedListener = { path ->
            binding.textHint.visibility = if (path.isEmpty) View.VISIBLE else View.GONE
        }

        binding.buttonClear.setOnClickListener {
            binding.drawingView.clearDrawing()
            SignatureEvents.addSignatureCleared(SignatureEvents.SignatureType.DRAW)
        }

        // The picker already chose BLACK while being inflated, before this assignment, so only
        // later taps reach here.
        binding.colorPicker.onColorChangedListener = { color ->
            binding.drawingView.setColor(color)
            SignatureEvents.addSignatureColor()
        }

        viewModel.processDrawingEvent
            .collectWithLifecycle(viewLifecycleOwner) {
                // A null result takes the message branch instead of reaching the view model.
                val signature = binding.drawingView.getSignature()

                if (signature != null)
                    viewModel.onSignatureReady(signature)
                else {
                    val messageRes = when (signatureType) {
                        SignatureMode.NORMAL -> StringResourceIds.add_signature
                        SignatureMode.INITIALS -> StringResourceIds.add_initials
                    }

                    showMessage(messageRes)
                }
            }
    }
}
