// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.Annotation;
import java.util.List;

// The widget of a text field; setting its text tells the document's text listeners.
public class TextFormElement extends FormElement {
    private final List<FormListeners.OnTextFormFieldUpdatedListener> listeners;
    private final int maxLength;
    private String text;

    public TextFormElement(TextFormField formField, Annotation widget, String text, int maxLength, List<FormListeners.OnTextFormFieldUpdatedListener> listeners) {
        super(formField, widget);
        this.text = text;
        this.maxLength = maxLength;
        this.listeners = listeners;
        formField.setFormElement(this);
    }

    @Override
    public FormType getType() {
        return FormType.TEXT;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        if (maxLength > 0 && text != null && text.length() > maxLength) text = text.substring(0, maxLength);
        this.text = text;
        for (FormListeners.OnTextFormFieldUpdatedListener l : listeners) {
            l.onTextChanged((TextFormField) getFormField(), this, text);
        }
    }

    public int getMaxLength() {
        return maxLength;
    }
}
