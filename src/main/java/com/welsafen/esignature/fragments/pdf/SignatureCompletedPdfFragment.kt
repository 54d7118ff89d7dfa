/*
 * Shows a signed document read-only: it turns off the sign-here overlay, applies the preview
 * theme, and refuses every form element click and selection that the base fragment would otherwise
 * pass on.
 */
package com.welsafen.esignature.fragments.pdf

import android.os.Bundle
import com.welsafen.esignature.StyleIds
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.forms.FormElement

class SignatureCompletedPdfFragment : SignaturePdfFragment() {

    override fun PdfConfiguration.Builder.provideAdditionalConfig(): PdfConfiguration.Builder =
        showSignHereOverlay(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the fragment's views are inflated with it.
        requireContext().setTheme(StyleIds.SignaturePreview)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returning false from these four callbacks makes every form field inert in this view.
     */
    override fun isFormElementClickable(formElement: FormElement): Boolean = false

    override fun onPrepareFormElementSelection(formElement: FormElement): Boolean = false

    override fun onFormElementClicked(formElement: FormElement): Boolean = false

    override fun onFormElementSelected(formElement: FormElement) {}
}
