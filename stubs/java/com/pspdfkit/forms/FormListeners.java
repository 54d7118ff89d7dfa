// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

public final class FormListeners {
    private FormListeners() {
    }

    public interface OnTextFormFieldUpdatedListener {
        void onMaxLengthChanged(TextFormField formField, TextFormElement formElement, int maxLength);

        void onTextChanged(TextFormField formField, TextFormElement formElement, String text);

        void onRichTextChanged(TextFormField formField, TextFormElement formElement, String richText);
    }
}
