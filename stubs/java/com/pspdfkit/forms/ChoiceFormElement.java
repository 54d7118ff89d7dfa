// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.forms;

import com.pspdfkit.annotations.Annotation;
import java.util.ArrayList;
import java.util.List;

// The widget of a choice (combo box) field: its options and the selected ones.
public class ChoiceFormElement extends FormElement {
    private final List<FormOption> options;
    private List<Integer> selectedIndexes = new ArrayList<>();

    public ChoiceFormElement(FormField formField, Annotation widget, List<FormOption> options) {
        super(formField, widget);
        this.options = new ArrayList<>(options);
        formField.setFormElement(this);
    }

    @Override
    public FormType getType() {
        return FormType.COMBOBOX;
    }

    public List<FormOption> getOptions() {
        return new ArrayList<>(options);
    }

    public List<Integer> getSelectedIndexes() {
        return new ArrayList<>(selectedIndexes);
    }

    public void setSelectedIndexes(List<Integer> selectedIndexes) {
        this.selectedIndexes = new ArrayList<>(selectedIndexes);
    }
}
