/*
 * Lets the user type a signature or initials into a text field. A hidden auto-sizing text view
 * sets the field's size and a color picker sets its color. newInstance stores the mode in the
 * arguments, and it only changes the clear-button label and the hint. When the activity-shared
 * view model emits processTextEvent, an empty field shows a snackbar prompt. Otherwise the field
 * is rendered to a bitmap, wrapped in an image Signature and passed to onSignatureReady.
 */
package com.welsafen.esignature.add.type

import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View

import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment

import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.R
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.add.AddSignatureViewModel
import app.esignature.binding.SignatureTypeBinding
import com.welsafen.uicomponents.SnackbarUtils
import com.welsafen.uicomponents.viewbinding.viewBinding

import com.pspdfkit.signatures.Signature

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignatureTypeFragment : Fragment(R.layout.fragment_signature_type) {

    private val binding by viewBinding(SignatureTypeBinding::bind)
    /**
     * The key must match the one newInstance writes into the arguments.
     */
    private val signatureType by extra<SignatureMode>("EXTRA_SIGNATURE_TYPE")
    /**
     * This view model is scoped to the activity, so its events and results are shared with the
     * activity and any other fragment that uses it.
     */
    private val viewModel by activityViewModel<AddSignatureViewModel>()

    companion object {
        fun newInstance(signatureType: SignatureMode) = SignatureTypeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_SIGNATURE_TYPE", signatureType)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            super.onViewCreated(view, savedInstanceState)
            when (signatureType) {
                SignatureMode.NORMAL -> {
                    buttonClear.setText(R.string.clear_signature)
                    editTextSignature.setHint(R.string.esignature_type_hint)
                }
                SignatureMode.INITIALS -> {
                    buttonClear.setText((R.string.clear_initials))
                    editTextSignature.setHint(R.string.initials)
                }
            }

            // Clearing the text triggers onTextChanged, which resizes the field again.
            buttonClear.setOnClickListener {
                editTextSignature.text?.clear()
                SignatureEvents.addSignatureCleared(SignatureEvents.SignatureType.TYPE)
            }

            // Takes the picker's current selection at start, so the text matches it before any
            // color change.
            editTextSignature.setTextColor(colorPicker.selectedColor)

            colorPicker.onColorChangedListener = { color ->
                editTextSignature.setTextColor(color)
                SignatureEvents.addSignatureColor()
            }

            editTextSignature.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The text is mirrored into the invisible view so that its autosizing picks a
                    // size. The result is copied back in pixels so no unit conversion changes it.
                    textInvisibleAutosize.text = s
                    editTextSignature.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        textInvisibleAutosize.textSize
                    )
                }

                override fun afterTextChanged(s: Editable?) {}

            })

            // The flow is collected against the view lifecycle, so events are handled only while
            // this fragment's view exists.
            viewModel.processTextEvent.collectWithLifecycle(viewLifecycleOwner) {
                editTextSignature.text.apply {
                    if (this.isNullOrEmpty()) {
                        val addSignature = when (signatureType) {
                            SignatureMode.NORMAL -> R.string.add_signature
                            SignatureMode.INITIALS -> R.string.add_initials
                        }
                        SnackbarUtils.showMessage(
                            this@SignatureTypeFragment,
                            addSignature
                        )
                    } else {
                        // The composing text and cursor are cleared first so that any composing
                        // underline or caret stays out of the captured bitmap.
                        editTextSignature.clearComposingText()
                        editTextSignature.isCursorVisible = false

                        val bitmap = editTextSignature.drawToBitmap()
                        // The bounds match the bitmap exactly. For example, a 600×150 bitmap gives
                        // RectF(0, 0, 600, 150).
                        val (width, height) = bitmap.width to bitmap.height
                        Signature.create(
                            bitmap,
                            RectF(
                                0f,
                                0f,
                                width.toFloat(),
                                height.toFloat()
                            ),
                            null,
                            null,
                            1f
                        ).let {
                            // Hands the finished image signature to the shared view model.
                            viewModel.onSignatureReady(it!!)
                        }
                    }
                }
            }
        }
    }
}
