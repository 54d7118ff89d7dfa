/*
 * Extends FormAction with a flag that says whether the listed fields are the ones to skip or the
 * only ones to reset, reported as ActionType.RESET_FORM. The parent keeps the field names, and
 * this class adds the flag to equality, hashing and string output.
 */
package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.forms.FormField;

import java.util.List;
import java.util.Objects;

/**
 * Action used to reset the value of a provided list of fields.
 */
public final class ResetFormAction extends FormAction {

    /** Defines whether action excludes provided fields or only includes them. */
    private final boolean excludeFormFields;

    public ResetFormAction(@NonNull List<FormField> formElements, boolean exclude) {
        // Converts the field objects to names with getFieldNames before storing them, and attaches
        // no sub-actions.
        this(getFieldNames(formElements), exclude, null);
    }

    public ResetFormAction(@NonNull List<String> qualifiedFieldNames, boolean exclude, @Nullable List<Action> subActions) {
        super(qualifiedFieldNames, subActions);
        this.excludeFormFields = exclude;
    }

    @Override
    public boolean shouldExcludeFormFields() {
        return excludeFormFields;
    }

    @NonNull
    @Override
    public ActionType getType() {
        return ActionType.RESET_FORM;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof ResetFormAction)) {return false;}
        // Runs the parent comparison first, so the inherited data must match before the flag is
        // checked.
        if (!super.equals(o)) {return false;}

        ResetFormAction that = (ResetFormAction)o;
        return excludeFormFields == that.excludeFormFields;
    }

    @Override
    public int hashCode() {
        // Mixes the parent hash with the flag, matching the two parts that equals compares.
        return Objects.hash(super.hashCode(), excludeFormFields);
    }

    @Override
    public String toString() {
        return "ResetFormAction{" + super.toString() + ", excludeFormFields=" + excludeFormFields + '}';
    }
}
