// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import java.util.List;

public interface FormProvider {
    FormField getFormFieldWithFullyQualifiedName(String fullyQualifiedName);

    List<FormField> getFormFields();

    List<FormElement> getFormElements();

    // Creates a field of the configuration's kind with one widget on the configured page.
    FormElement addFormElementToPage(String fullyQualifiedName, FormElementConfiguration configuration);

    void addOnTextFormFieldUpdatedListener(FormListeners.OnTextFormFieldUpdatedListener listener);

    void removeOnTextFormFieldUpdatedListener(FormListeners.OnTextFormFieldUpdatedListener listener);
}
