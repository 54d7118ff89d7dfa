/*
 * Declares a check for whether a form field can be cleared, and the clear.
 */
package app.ui.editing;

public interface FormFieldActions {

    boolean canClearFormField();

    boolean clearFormField();
}
