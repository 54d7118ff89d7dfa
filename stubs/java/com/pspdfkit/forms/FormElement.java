// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.Annotation;

public abstract class FormElement {
    private final FormField formField;
    private final Annotation annotation;

    protected FormElement(FormField formField, Annotation annotation) {
        this.formField = formField;
        this.annotation = annotation;
    }

    public FormField getFormField() {
        return formField;
    }

    public Annotation getAnnotation() {
        return annotation;
    }

    public FormType getType() {
        return FormType.UNKNOWN;
    }

    public String getFullyQualifiedName() {
        return formField.getFullyQualifiedName();
    }
}
