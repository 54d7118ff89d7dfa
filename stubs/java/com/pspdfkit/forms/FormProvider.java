// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import java.util.List;

public interface FormProvider {
    FormField getFormFieldWithFullyQualifiedName(String fullyQualifiedName);

    List<FormField> getFormFields();
}
