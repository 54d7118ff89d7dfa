/*
 * Lets the user pick an image from the system photo picker, previews it, and turns it into a
 * signature for a view model shared across the activity. Picked or cleared URIs go to the view
 * model, and its selected-URI flow drives which layout is visible and the preview. When the view
 * model emits a process event, the fragment reloads the current URI, wraps the bitmap in a
 * signature and hands it back while a progress dialog shows. The signature mode only changes the
 * clear-button text and the prompt message.
 */
package com.welsafen.esignature.add.upload

import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.extra
import com.welsafen.esignature.R
import com.welsafen.esignature.SignatureMode
import com.welsafen.esignature.add.AddSignatureViewModel
import app.esignature.binding.SignatureUploadBinding
import com.welsafen.uicomponents.ProgressDialogHelper
import com.welsafen.uicomponents.images.getSuspend
import com.welsafen.uicomponents.showMessage
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.pspdfkit.signatures.Signature
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import app.image.OrientationTransform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import orientation.UriOrientationSource
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named

class SignatureUploadFragment : Fragment(R.layout.fragment_signature_upload) {

    private val binding by viewBinding(SignatureUploadBinding::bind)
    /**
     * Read from the arguments that newInstance writes under the same key.
     */
    internal val signatureType: SignatureMode by extra(EXTRA_SIGNATURE_TYPE)
    /**
     * Scoped to the activity, so the selection and events are shared with the activity's other
     * screens.
     */
    internal val viewModel: AddSignatureViewModel by activityViewModel()

    /**
     * Resolved on first image load; SYNCHRONIZED keeps the scope lookup to a single call.
     */
    private val picasso by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<Picasso>(qualifier = named(PICASSO_NO_ENCRYPTION))
    }

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * starts. A cancelled pick delivers null, which reaches the view model the same way as a
     * clear.
     */
    private val mediaPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        viewModel.onImagePicked(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (signatureType) {
            SignatureMode.NORMAL -> binding.buttonClear.setText(R.string.clear_signature)
            SignatureMode.INITIALS -> binding.buttonClear.setText(R.string.clear_initials)
        }

        // Clearing passes null, the same value a cancelled pick sends.
        binding.buttonClear.setOnClickListener {
            viewModel.onImagePicked(null)
            SignatureEvents.addSignatureCleared(SignatureEvents.SignatureType.UPLOAD)
        }
        binding.buttonSelect.setOnClickListener {
            mediaPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        viewModel.imageTooBigErrorEvent.collectWithLifecycle(viewLifecycleOwner) {
            showMessage(R.string.esignature_image_too_big)
        }
        viewModel.selectedImageUri.collectWithLifecycle(viewLifecycleOwner) {
            binding.layoutNotSelected.isVisible = it == null
            binding.layoutFileSelected.isVisible = it != null

            // With no selection there is nothing to preview.
            if (it == null) return@collectWithLifecycle
            loadImage(it).into(binding.imageSelectedPreview)
        }
        viewModel.processImageEvent.collectWithLifecycle(viewLifecycleOwner) {
            showProgress(true)
            // Takes the selection current at the time of the event rather than keeping a copy in
            // the fragment.
            val uri = viewModel.selectedImageUri.firstOrNull()
            if (uri != null) {
                loadImage(uri)
                    .getSuspend()
                    .getOrNull()
                    ?.let {
                        // Builds the signature on a background dispatcher, off the main thread.
                        withContext(Dispatchers.Default) {
                            val width = it.width
                            val height = it.height
                            // The bounds match the bitmap's pixel size, so an 800×300 bitmap gives
                            // RectF(0, 0, 800, 300).
                            val signature = Signature.create(
                                it,
                                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                                null,
                                null,
                                1f
                            )
                            viewModel.onSignatureReady(signature)
                        }
                        // On success the progress dialog is left open; the return skips the hide
                        // at the end.
                        return@collectWithLifecycle
                    }
            }
            // No image selected or it could not be loaded
            showMessage(
                when (signatureType) {
                    SignatureMode.NORMAL -> R.string.add_signature
                    SignatureMode.INITIALS -> R.string.add_initials
                }
            )
            showProgress(false)
        }
    }

    internal fun loadImage(uri: Uri): RequestCreator {
        // Preview and processing both go through this, so they get the same orientation transform
        // read from the same URI.
        return picasso.load(uri).transform(OrientationTransform(UriOrientationSource(requireContext().contentResolver, uri)))
    }

    /**
     * Keeps at most one dialog: it shows one only if none exists and dismisses only an existing
     * one, so repeated calls change nothing.
     */
    internal fun showProgress(progress: Boolean) {
        val fm = requireActivity().supportFragmentManager
        val existingProgress = ProgressDialogHelper.getExisting(fm)
        if (progress && existingProgress == null) {
            ProgressDialogHelper.show(requireActivity())
        } else if (!progress && existingProgress != null) {
            existingProgress.dismiss()
        }
    }

    companion object {

        private const val EXTRA_SIGNATURE_TYPE = "EXTRA_SIGNATURE_TYPE"
        private const val PICASSO_NO_ENCRYPTION = "picasso_no_encryption"

        /**
         * The mode is stored as Serializable under the key that signatureType reads.
         */
        fun newInstance(signatureType: SignatureMode) = SignatureUploadFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_SIGNATURE_TYPE, signatureType)
            }
        }
    }
}
