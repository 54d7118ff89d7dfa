package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.Preconditions;

import java.util.Objects;

/**
 * Simple class that wraps the annotation/form field that triggered the action.
 */
public final class ActionTarget {

    /**
     * Exactly one of annotation and formElement is non-null, as each constructor sets one and
     * nulls the other.
     */
    @Nullable
    private final Annotation annotation;

    @Nullable
    private final FormElement formElement;

    /**
     * Creates a new instance of this target.
     *
     * @param annotation Annotation to be wrapped. It can't be null.
     */
    public ActionTarget(@NonNull Annotation annotation) {
        Preconditions.requireNotNull(annotation, "annotation");
        this.annotation = annotation;
        this.formElement = null;
    }

    /**
     * Creates a new instance of this target.
     *
     * @param formElement Form element to be wrapped. It can't be null.
     */
    public ActionTarget(@NonNull FormElement formElement) {
        Preconditions.requireNotNull(formElement, "formElement");
        this.formElement = formElement;
        this.annotation = null;
    }

    /**
     * Retrieves the annotation wrapped in this target.
     *
     * @return Annotation wrapped in this target or null if no annotation is wrapped.
     */
    @Nullable
    public Annotation getAnnotation() {
        return annotation;
    }

    /**
     * Retrieves the form element wrapped in this target.
     *
     * @return Form element wrapped in this target or null if no element is wrapped.
     */
    @Nullable
    public FormElement getFormElement() {
        return formElement;
    }

    /**
     * Retrieves the page index of the target or Integer.MIN_VALUE if no index is available.
     *
     * @return Page index of the target or Integer.MIN_VALUE if no index is available.
     */
    public int getPageIndex() {
        // A form element has no page of its own, so its page index comes from its annotation.
        if (annotation != null) {
            return annotation.getPageIndex();
        } else if (formElement != null) {
            return formElement.getAnnotation().getPageIndex();
        }
        // Integer.MIN_VALUE is a sentinel rather than a page, so callers must check for it before
        // using the result as an index.
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof ActionTarget)) {return false;}
        ActionTarget that = (ActionTarget)o;
        // Both fields are compared null-safely, so targets of different kinds are never equal.
        return Objects.equals(annotation, that.annotation)
                && Objects.equals(formElement, that.formElement);
    }

    @Override
    public int hashCode() {
        return Objects.hash(annotation, formElement);
    }
}
