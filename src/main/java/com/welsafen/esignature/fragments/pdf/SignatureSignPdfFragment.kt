/*
 * Drives the signing step of a PDF signature request. It adds the requested form fields to the
 * loaded document and fills them from the view model state. It then sends the user's edits back as
 * FormUpdated events. Data flows from state.formFields and state.formFieldsValue into the PDF in
 * onDocumentLoaded (importFields, then fillFields), and back through formUpdatedListener and the
 * signature-selected flow. The form field bar view follows selection, deselection and page
 * changes. Listeners are added in onViewCreated and removed in onDestroyView, which also takes the
 * signature annotations off the pages.
 */
package com.welsafen.esignature.fragments.pdf

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welsafen.analytics.events.SignatureEvents
import com.welsafen.commons.coroutine.collectWithLifecycle
import com.welsafen.commons.ui.hideKeyboard
import com.welsafen.esignature.FieldValue
import com.welsafen.esignature.FormField
import com.welsafen.esignature.FormField.ChoiceFormField
import com.welsafen.esignature.FormField.DateFormField
import com.welsafen.esignature.FormField.SignatureFormField
import com.welsafen.esignature.FormField.TextFormField
import com.welsafen.esignature.SignatureScreenAction
import com.welsafen.esignature.SignatureScreen
import com.welsafen.esignature.StringResourceIds
import com.welsafen.esignature.WatermarkRenderer
import com.welsafen.esignature.request.SignatureRequestDetailsActivity
import com.welsafen.esignature.setSignature
import com.welsafen.esignature.view.formfield.FormFieldBarView
import com.welsafen.uicomponents.showMessage
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormOption
import com.pspdfkit.forms.SignatureFormConfiguration
import com.pspdfkit.forms.SignatureFormElement
import com.pspdfkit.forms.TextFormConfiguration
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.ComboBoxFormConfiguration
import com.pspdfkit.forms.FormListeners
import com.pspdfkit.forms.TextFormField as PdfTextFormField
import com.pspdfkit.ui.inspector.forms.DefaultFormEditingInspectorController
import com.pspdfkit.ui.special_mode.controller.FormEditingController
import com.pspdfkit.ui.special_mode.manager.FormManager
import org.koin.android.ext.android.getKoinScope
import app.text.empty

class SignatureSignPdfFragment : SignaturePdfFragment() {

    /**
     * Built on first use, so the context and binding must exist by then; it is bound to a
     * controller only while a form element is in editing mode, as driven by formEditingListener.
     */
    private val formEditingInspectorController: DefaultFormEditingInspectorController by lazy {
        DefaultFormEditingInspectorController(
            requireContext(),
            binding.inspectorCoordinatorLayout
        )
    }

    /**
     * Resolved once from the Koin scope on first use and passed to setSignature each time a
     * signature is placed.
     */
    private val signatureDecorator: WatermarkRenderer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Tells the bar view which field was deselected, together with the page index shown at that
     * moment.
     */
    private val formDeselectedListener: FormManager.OnFormElementDeselectedListener =
        FormManager.OnFormElementDeselectedListener { element, _ ->
            binding.formFieldBarView.deselectedForm(element.fullyQualifiedName, pdfFragment.pageIndex)
        }

    /**
     * Reports the element's current value to the view model on every change; a signature element
     * is sent as its overlapping signature annotation, which is null when none is placed, so a
     * cleared signature is recorded too.
     */
    private val formUpdatedListener: FormManager.OnFormElementUpdatedListener =
        FormManager.OnFormElementUpdatedListener { formElement ->
            if (formElement !is SignatureFormElement && formElement !is ChoiceFormElement &&
                formElement !is TextFormElement
            ) return@OnFormElementUpdatedListener
            viewModel.setEvent {
                // Only signature, choice and text elements map to a FieldValue. Any other element
                // type is skipped before the event is sent.
                SignatureScreenAction.FormUpdated(
                    id = formElement.fullyQualifiedName,
                    value = when (formElement) {
                        is SignatureFormElement -> FieldValue.AnnotationValue(formElement.overlappingSignature)
                        is ChoiceFormElement -> FieldValue.SelectedIndexesValue(formElement.selectedIndexes)
                        is TextFormElement -> FieldValue.TextValue(formElement.text)
                        else -> error("Form Field ${formElement.type} is not supported")
                    }
                )
            }
        }

    /**
     * Attaches the inspector when editing starts and detaches it when editing ends; mode changes
     * in between need no action.
     */
    private val formEditingListener: FormManager.OnFormElementEditingModeChangeListener =
        object : FormManager.OnFormElementEditingModeChangeListener {
            override fun onChangeFormElementEditingMode(controller: FormEditingController) {}

            override fun onEnterFormElementEditingMode(controller: FormEditingController) {
                formEditingInspectorController.bindFormEditingController(controller)
            }

            override fun onExitFormElementEditingMode(controller: FormEditingController) {
                formEditingInspectorController.unbindFormEditingController()
            }
        }

    /**
     * Held so that the listener from an earlier document load can be removed before a new one is
     * added, and again in onDestroyView.
     */
    private var textFormFieldUpdatedListener: FormListeners.OnTextFormFieldUpdatedListener? = null

    private val formFields: List<FormField>
        get() = state.formFields
    private val formFieldsValue: Map<String, FieldValue<*>>
        get() = state.formFieldsValue
    /**
     * Read fresh on each access, so formFields and formFieldsValue always follow the latest state;
     * the cast throws if the current state is any other screen.
     */
    private val state: SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen
        get() = viewModel.state.value.let { it as SignatureScreen.SignDocumentScreen.PdfScreen.PdfSignScreen }

    /**
     * Removes the signature annotation overlapping each signature element but keeps the elements
     * themselves; does nothing when no document is loaded.
     */
    private fun clearSignatures() {
        pdfFragment.document?.also { document ->
            document.formProvider.formElements.filterIsInstance<SignatureFormElement>().forEach { formElement ->
                formElement.overlappingSignature?.also {
                    document.annotationProvider.removeAnnotationFromPage(it)
                }
            }
        }
    }

    /**
     * Writes the stored values into every element so the page matches state. A stored signature
     * annotation is added to its page; with none stored, any overlapping signature is removed.
     * Choice elements take the stored selection, then the field's default indexes. For text
     * elements, a non-null formatted date from a matching DateFormField wins over typed text. For
     * example, an element "d1" backed by a date field shows that date even if a TextValue is
     * stored under "d1".
     */
    private fun fillFields(document: PdfDocument) {
        document.formProvider.formElements.forEach { formElement ->
            val formValue = formFieldsValue[formElement.fullyQualifiedName]
            when (formElement) {
                is SignatureFormElement -> (formValue as? FieldValue.AnnotationValue)?.filledValue
                    ?.also { annotation ->
                        document.annotationProvider.addAnnotationToPage(annotation)
                    }
                    ?: formElement.overlappingSignature
                        ?.also { document.annotationProvider.removeAnnotationFromPage(it) }
                is ChoiceFormElement ->
                    formElement.selectedIndexes = (formValue as? FieldValue.SelectedIndexesValue)?.filledValue
                        ?: (formFields.find { formField -> formField.id == formElement.fullyQualifiedName }
                            as? ChoiceFormField)?.selectedIndexes
                        // Fallback to the empty State
                        ?: emptyList()
                is TextFormElement ->
                    formElement.text = (formFields.find { formField -> formField.id == formElement.fullyQualifiedName }
                        as? DateFormField)
                        ?.formattedDate
                        // Fallback to Text Field Value
                        ?: (formValue as? FieldValue.TextValue)?.filledValue
                        // Fallback to the empty State
                        ?: empty()
            }
        }
    }

    /**
     * Adds a PDF element for each field in state whose id has no element yet, so a repeated load
     * adds no duplicates. Text and date fields become text elements capped at 100 characters.
     * Choice fields become combo boxes whose options use the same string as label and value.
     * Signature fields become signature elements, and any other field type is skipped. Each
     * element is placed at the field's pageNumber and boundingBox.
     */
    @SuppressLint("RestrictedApi")
    private fun importFields(document: PdfDocument) {
        document.formProvider.formElements.let { formElements ->
            formFields.forEach { formField ->
                if (formElements.none { it.fullyQualifiedName == formField.id }) {
                    when (formField) {
                        is TextFormField, is DateFormField ->
                            document.formProvider.addFormElementToPage(
                                formField.id,
                                TextFormConfiguration
                                    .Builder(formField.pageNumber, formField.boundingBox)
                                    .setMaxLength(100)
                                    .build()
                            )
                        is ChoiceFormField -> document.formProvider.addFormElementToPage(
                            formField.id,
                            ComboBoxFormConfiguration
                                .Builder(formField.pageNumber, formField.boundingBox)
                                .setFormOptions(formField.options.map { FormOption(it, it) })
                                .build()
                        )
                        is SignatureFormField ->
                            document.formProvider.addFormElementToPage(
                                formField.id,
                                SignatureFormConfiguration
                                    .Builder(formField.pageNumber, formField.boundingBox)
                                    .build()
                            )
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Must pass the same listener instances that setupListeners added, or the removal does not
     * match.
     */
    private fun removeListeners() {
        pdfFragment.removeOnFormElementDeselectedListener(formDeselectedListener)
        pdfFragment.removeOnFormElementUpdatedListener(formUpdatedListener)
        pdfFragment.removeOnFormElementEditingModeChangeListener(formEditingListener)
    }

    private fun setupListeners() {
        pdfFragment.addOnFormElementDeselectedListener(formDeselectedListener)
        pdfFragment.addOnFormElementUpdatedListener(formUpdatedListener)
        pdfFragment.addOnFormElementEditingModeChangeListener(formEditingListener)
    }

    /**
     * Signatures are cleared from the pages first; then the PDF listeners and the text listener
     * are detached before the base class tears the view down.
     */
    override fun onDestroyView() {
        clearSignatures()
        removeListeners()
        textFormFieldUpdatedListener?.also { pdfFragment.document?.formProvider?.removeOnTextFormFieldUpdatedListener(it) }
        super.onDestroyView()
    }

    /**
     * Fields are imported before fillFields runs, so newly added elements receive their stored
     * values as well.
     */
    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
        importFields(document)
        fillFields(document)

        // The pill names the agreement owner from the current state.
        binding.textRequestPill.visibility = View.VISIBLE
        binding.textRequestPill.apply {
            text = getString(StringResourceIds.signature_request_pill, state.signatureInfo.agreementOwnerName)
        }
        // Choosing a field in the bar looks up its PDF element by id and selects it; ids with no
        // matching element are ignored.
        binding.formFieldBarView.setupView(formFields, object : FormFieldBarView.Callback {
            override fun selectFormField(nextFormField: FormField) {
                document.formProvider.getFormFieldWithFullyQualifiedName(nextFormField.id)
                    ?.formElement?.also {
                        pdfFragment.setSelectedFormElement(it)
                    }
            }
        })

        // For each chosen signature, setSignature places it on the field with the watermark
        // renderer, and the resulting annotation is reported as a FormUpdated event so state keeps
        // it; collection is tied to the view lifecycle.
        viewModel.signatureSelectedEvent.collectWithLifecycle(viewLifecycleOwner) { (formField, signature) ->
            pdfFragment.document?.also { document ->
                document.setSignature(formField, signature, signatureDecorator) { annotation ->
                    viewModel.setEvent {
                        SignatureScreenAction
                            .FormUpdated(
                                formField.id,
                                FieldValue.AnnotationValue(annotation)
                            )
                    }
                }
            }
        }

        // Removes the placed signature of the named field; a name with no field, or one that
        // resolves to a non-signature element, does nothing.
        viewModel.clearSignatureEvent.collectWithLifecycle(viewLifecycleOwner) { fullyQualifiedName ->
            pdfFragment.document?.also { document ->
                document.formProvider.getFormFieldWithFullyQualifiedName(fullyQualifiedName)
                    ?.formElement?.let { formElement ->
                        when (formElement) {
                            is SignatureFormElement ->
                                formElement.overlappingSignature
                                    ?.also { document.annotationProvider.removeAnnotationFromPage(it) }
                            else -> Unit
                        }
                    }
            }
        }

        // Drops the listener from a previous load so text changes are not filtered twice.
        textFormFieldUpdatedListener?.also { document.formProvider.removeOnTextFormFieldUpdatedListener(it) }
        textFormFieldUpdatedListener = object : FormListeners.OnTextFormFieldUpdatedListener {

                // Characters accepted in text input besides letters, digits and whitespace.
                private val allowedSpecialCharacters = "!@#$%^&*()_-+={}:\"|<>?[];'\\,./~`£§€"

                override fun onMaxLengthChanged(
                    field: PdfTextFormField,
                    element: TextFormElement,
                    maxLength: Int
                ) {
                }

                override fun onTextChanged(
                    field: PdfTextFormField,
                    element: TextFormElement,
                    text: String?
                ) {
                    // A null text counts as empty, so nothing is filtered.
                    val inputText = text ?: ""
                    // Strip every character that is not a letter, digit, whitespace or an allowed special character
                    if (inputText.any {
                            !it.isLetterOrDigit() && !it.isWhitespace() && it !in allowedSpecialCharacters
                        }
                    ) {
                        // Example: "a☺b" becomes "ab" and a message is shown, while "a b!" passes
                        // unchanged. If setting the text calls this listener again, the filtered
                        // text passes the check, so it does not repeat.
                        val newText = inputText.filter {
                            it.isLetterOrDigit() || it.isWhitespace() || it in allowedSpecialCharacters
                        }

                        element.text = newText
                        showMessage(requireActivity(), StringResourceIds.esignature_removed_illegal_chars)
                    }
                }

                override fun onRichTextChanged(
                    field: PdfTextFormField,
                    element: TextFormElement,
                    richText: String?
                ) {
                }
            }.also { document.formProvider.addOnTextFormFieldUpdatedListener(it) }
    }

    /**
     * Marks the field in the bar, then returns whether the click is taken. A signature click sends
     * SignatureFormClick with a flag telling whether a signature is already placed, and returns
     * true even when no matching field exists. A text element returns true only when it belongs to
     * a date field; every other element returns false.
     */
    override fun onFormElementClicked(formElement: FormElement): Boolean {
        binding.formFieldBarView.selectedForm(formElement.fullyQualifiedName)
        return when (formElement) {
            is SignatureFormElement -> {
                (formFields.find { formField -> formField.id == formElement.fullyQualifiedName } as? SignatureFormField)
                    ?.also { formField ->
                        viewModel.setEvent {
                            SignatureScreenAction
                                .SignatureFormClick(formField, formElement.overlappingSignature != null)
                        }
                    }
                true
            }
            is TextFormElement ->
                formFields.find { formField -> formField.id == formElement.fullyQualifiedName } as? DateFormField != null
            else -> false
        }
    }

    override fun onFormElementSelected(formElement: FormElement) {
        binding.formFieldBarView.selectedForm(formElement.fullyQualifiedName)
    }

    override fun onPageChanged(document: PdfDocument, pageIndex: Int) {
        super.onPageChanged(document, pageIndex)
        binding.formFieldBarView.currentPage(pageIndex)
    }

    /**
     * Returns whether selection may go on. Date-backed text elements are refused and the keyboard
     * is hidden. Plain text elements are allowed and the keyboard is left as it is. Every other
     * element is allowed after the keyboard is hidden.
     */
    override fun onPrepareFormElementSelection(formElement: FormElement) =
        when (formElement) {
            is TextFormElement -> {
                val hasATextFormField = formFields.find { formField ->
                    formField.id == formElement.fullyQualifiedName
                } as? DateFormField != null
                if (hasATextFormField) hideKeyboard(binding.root)
                !hasATextFormField
            }
            else -> {
                hideKeyboard(binding.root)
                true
            }
        }

    /**
     * Logs the preview event, makes the pill open the request details with the current signature
     * info, and registers the form listeners that onDestroyView removes.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SignatureEvents.previewShown()

        binding.textRequestPill.setOnClickListener {
            SignatureEvents.detailsShown()
            startActivity(
                Intent(requireContext(), SignatureRequestDetailsActivity::class.java)
                    .putExtra("EXTRA_SIGNATURE_INFO", state.signatureInfo)
            )
        }
        setupListeners()
    }
}
