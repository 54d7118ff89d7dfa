// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.Annotation;

// The widget of a signature field; an annotation placed over it is its overlapping signature.
public class SignatureFormElement extends FormElement {
    private Annotation overlappingSignature;

    public SignatureFormElement(FormField formField, Annotation widget) {
        super(formField, widget);
        formField.setFormElement(this);
    }

    @Override
    public FormType getType() {
        return FormType.SIGNATURE;
    }

    public Annotation getOverlappingSignature() {
        return overlappingSignature;
    }

    public void setOverlappingSignature(Annotation annotation) {
        overlappingSignature = annotation;
    }
}
