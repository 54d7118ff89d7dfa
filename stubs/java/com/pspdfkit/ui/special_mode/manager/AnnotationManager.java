// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;

/**
 * Declares add and remove pairs for the annotation selection, deselection and creation-mode
 * listeners.
 */
public interface AnnotationManager {
    void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener);

    void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);

    void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener);

    void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener);

    interface OnAnnotationCreationModeChangeListener {
        void onEnterAnnotationCreationMode(AnnotationCreationController controller);

        void onChangeAnnotationCreationMode(AnnotationCreationController controller);

        void onExitAnnotationCreationMode(AnnotationCreationController controller);
    }

    interface OnAnnotationSelectedListener {
        boolean onPrepareAnnotationSelection(AnnotationSelectionController controller, Annotation annotation, boolean annotationCreated);

        void onAnnotationSelected(Annotation annotation, boolean annotationCreated);
    }

    interface OnAnnotationDeselectedListener {
        void onAnnotationDeselected(Annotation annotation, boolean reselected);
    }
}
