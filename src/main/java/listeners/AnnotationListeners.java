/*
 * Defines callback contracts for annotation work and the add and remove methods that register
 * them. Creation-mode and editing-mode listeners each get enter, change and exit calls that carry
 * the active controller. Selection has two steps: a prepare call that returns a boolean, then a
 * selected notification. Deselection has its own listener. Each listener type here, and the
 * library's annotation update listener, has its own add and remove pair.
 */
package listeners;

import androidx.annotation.NonNull;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import app.ui.editing.AnnotationSelectionController;
import app.ui.editing.AnnotationToolbarController;

public interface AnnotationListeners {

    /**
     * Creation-mode callbacks receive the library's AnnotationCreationController, while the
     * editing-mode callbacks below receive the app's AnnotationToolbarController instead.
     */
    interface AnnotationCreationModeListener {
        void onEnterAnnotationCreationMode(@NonNull AnnotationCreationController controller);

        void onChangeAnnotationCreationMode(@NonNull AnnotationCreationController controller);

        void onExitAnnotationCreationMode(@NonNull AnnotationCreationController controller);
    }

    interface AnnotationEditingModeListener {
        void onEnterAnnotationEditingMode(@NonNull AnnotationToolbarController controller);

        void onChangeAnnotationEditingMode(@NonNull AnnotationToolbarController controller);

        void onExitAnnotationEditingMode(@NonNull AnnotationToolbarController controller);
    }

    interface AnnotationSelectionListener {
        /**
         * Receives the app's selection controller and returns the listener's boolean answer for
         * this selection; the byScroll flag also appears on the selected and deselected callbacks.
         */
        boolean onPrepareAnnotationSelection(@NonNull AnnotationSelectionController controller, @NonNull Annotation annotation, boolean byScroll);

        void onAnnotationSelected(@NonNull Annotation annotation, boolean byScroll);
    }

    public interface AnnotationDeselectedListener
    {
        void onAnnotationDeselected(@NonNull Annotation annotation, boolean byScroll);
    }

    /** Notifies when annotation creation settings change. */
    public interface AnnotationCreationModeSettingsListener
    {
        /** Called with the annotation creation controller when the annotation creation settings change. */
        void onAnnotationCreationModeSettingsChange(@NonNull AnnotationCreationController controller);
    }

    /**
     * Registration methods come in matching add and remove pairs, one pair per listener type, and
     * every argument is marked non-null.
     */
    void addOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationCreationModeSettingsListener listener);

    void removeOnAnnotationCreationModeSettingsChangeListener(@NonNull AnnotationCreationModeSettingsListener listener);

    void addOnAnnotationEditingModeChangeListener(@NonNull AnnotationEditingModeListener listener);

    void removeOnAnnotationEditingModeChangeListener(@NonNull AnnotationEditingModeListener listener);

    void addOnAnnotationCreationModeChangeListener(@NonNull AnnotationCreationModeListener listener);

    void removeOnAnnotationCreationModeChangeListener(@NonNull AnnotationCreationModeListener listener);

    void addOnAnnotationSelectedListener(@NonNull AnnotationListeners.AnnotationSelectionListener listener);

    void removeOnAnnotationSelectedListener(@NonNull AnnotationListeners.AnnotationSelectionListener listener);

    void addOnAnnotationDeselectedListener(@NonNull AnnotationListeners.AnnotationDeselectedListener listener);

    void removeOnAnnotationDeselectedListener(@NonNull AnnotationListeners.AnnotationDeselectedListener listener);

    /**
     * Update listeners use the library's own OnAnnotationUpdatedListener type rather than one
     * declared in this interface.
     */
    void addOnAnnotationUpdatedListener(@NonNull OnAnnotationUpdatedListener listener);

    void removeOnAnnotationUpdatedListener(@NonNull OnAnnotationUpdatedListener listener);


}
