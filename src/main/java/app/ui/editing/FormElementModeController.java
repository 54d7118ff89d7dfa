/*
 * Declares form-element mode: stepping to the previous or next element, finishing editing, and
 * clearing the current field. A FormFieldActions view is attached with
 * bindFormElementViewController and detached with unbindFormElementViewController.
 */
package app.ui.editing;

import com.pspdfkit.ui.PdfFragment;

import listeners.AnnotationTools;
import modes.InteractionMode;

public interface FormElementModeController extends InteractionMode {

    boolean hasPreviousElement();

    boolean selectNextFormElement();

    boolean hasNextElement();

    boolean selectPreviousFormElement();

    boolean finishEditing();

    void bindFormElementViewController(FormFieldActions formElementViewController);

    void unbindFormElementViewController();

    boolean canClearFormField();

    boolean clearFormField();

    AnnotationTools getFormManager();

    com.pspdfkit.forms.FormElement getCurrentlySelectedFormElement();

    @Override
    void exitActiveMode();

    @Override
    PdfFragment getFragment();
}
