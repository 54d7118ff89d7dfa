// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

public class TextFormField extends FormField {
    public TextFormField(String fullyQualifiedName) {
        super(fullyQualifiedName);
    }
}
