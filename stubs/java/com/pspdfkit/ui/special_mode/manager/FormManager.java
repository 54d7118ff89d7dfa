// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.special_mode.controller.FormEditingController;

/**
 * Declares add and remove pairs for five form listener kinds, two of which have default checks
 * that return true.
 */
public interface FormManager {
    void addOnFormElementSelectedListener(OnFormElementSelectedListener listener);

    void removeOnFormElementSelectedListener(OnFormElementSelectedListener listener);

    void addOnFormElementClickedListener(OnFormElementClickedListener listener);

    void removeOnFormElementClickedListener(OnFormElementClickedListener listener);

    void addOnFormElementDeselectedListener(OnFormElementDeselectedListener listener);

    void removeOnFormElementDeselectedListener(OnFormElementDeselectedListener listener);

    void addOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void removeOnFormElementUpdatedListener(OnFormElementUpdatedListener listener);

    void addOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);

    void removeOnFormElementEditingModeChangeListener(OnFormElementEditingModeChangeListener listener);

    interface OnFormElementSelectedListener {
        default boolean onPrepareFormElementSelection(FormElement formElement) {
            return true;
        }

        void onFormElementSelected(FormElement formElement);
    }

    interface OnFormElementClickedListener {
        default boolean isFormElementClickable(FormElement formElement) {
            return true;
        }

        boolean onFormElementClicked(FormElement formElement);
    }

    interface OnFormElementDeselectedListener {
        void onFormElementDeselected(FormElement formElement, boolean reselected);
    }

    interface OnFormElementUpdatedListener {
        void onFormElementUpdated(FormElement formElement);
    }

    interface OnFormElementEditingModeChangeListener {
        void onEnterFormElementEditingMode(FormEditingController controller);

        void onChangeFormElementEditingMode(FormEditingController controller);

        void onExitFormElementEditingMode(FormEditingController controller);
    }
}
