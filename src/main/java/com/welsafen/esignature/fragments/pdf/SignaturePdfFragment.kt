/*
 * Hosts a PSPDFKit PdfFragment as a child fragment, opening the file held by the activity-scoped
 * view model's PdfScreen state. onViewCreated reuses or builds the child, then registers this
 * fragment for document, form click and form selection events, and onDestroyView unregisters them.
 * Subclasses change behaviour through the provideAdditionalConfig hook and by overriding the
 * listener callbacks.
 */
package com.welsafen.esignature.fragments.pdf

import app.analytics.ExceptionLogger
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welsafen.esignature.LayoutIds
import com.welsafen.esignature.SignatureScreen
import com.welsafen.esignature.SignatureViewModel
import app.esignature.binding.SignaturePdfBinding
import com.welsafen.uicomponents.viewbinding.viewBinding
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.listeners.DocumentListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.special_mode.manager.FormManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.File

abstract class SignaturePdfFragment :
    Fragment(LayoutIds.fragment_signature_pdf),
    DocumentListener,
    FormManager.OnFormElementSelectedListener,
    FormManager.OnFormElementClickedListener {

    val binding by viewBinding(SignaturePdfBinding::bind)

    internal val viewModel by activityViewModel<SignatureViewModel>()

    /**
     * Read fresh on every access; if the current state is not PdfScreen the cast throws
     * ClassCastException, so the file must only be read while that screen is active.
     */
    private val state: SignatureScreen.SignDocumentScreen.PdfScreen
        get() { return (viewModel.state.value as SignatureScreen.SignDocumentScreen.PdfScreen) }

    private val file: File
        get() = state.file

    /**
     * Assigned in onViewCreated; touching it earlier, including in removeListeners, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pdfFragment: PdfFragment

    /**
     * The default returns the builder unchanged, so the base settings stand as they are.
     */
    open fun PdfConfiguration.Builder.provideAdditionalConfig(): PdfConfiguration.Builder =
        this

    private fun createPdfFragment() = run {
        val uri = Uri.fromFile(file)
        val config = PdfConfiguration.Builder()
            .scrollDirection(PageScrollDirection.VERTICAL)
            .restoreLastViewedPage(false)
            .layoutMode(PageLayoutMode.SINGLE)
            .disableAnnotationEditing()
            .provideAdditionalConfig()
            .build()

        PdfFragment.newInstance(uri, config)
    }

    private fun removeListeners() = run {
        pdfFragment.apply {
            removeDocumentListener(this@SignaturePdfFragment)
            removeOnFormElementClickedListener(this@SignaturePdfFragment)
            removeOnFormElementSelectedListener(this@SignaturePdfFragment)
        }
    }

    private fun setupListeners() = run {
        pdfFragment.apply {
            addDocumentListener(this@SignaturePdfFragment)
            addOnFormElementClickedListener(this@SignaturePdfFragment)
            addOnFormElementSelectedListener(this@SignaturePdfFragment)
        }
    }

    override fun onDestroyView() {
        removeListeners()
        super.onDestroyView()
    }

    /**
     * The default handling runs first, then the failure is sent to the exception logger.
     */
    override fun onDocumentLoadFailed(exception: Throwable) {
        super.onDocumentLoadFailed(exception)
        ExceptionLogger.logCrashlyticsException(exception, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After a configuration change the child fragment manager restores the existing
        // PdfFragment, so a new one is created and committed only when none is found, which avoids
        // stacking a second viewer.
        pdfFragment = childFragmentManager
            .findFragmentById(binding.fragmentView.id) as? PdfFragment
            ?: createPdfFragment().also { fragment ->
                childFragmentManager.commit {
                    replace(binding.fragmentView.id, fragment)
                }
            }

        // This runs on every view creation and pairs with removeListeners in onDestroyView, so
        // each view lifetime registers this fragment once.
        setupListeners()
    }
}
