/*
 * Declares how an annotation inspector is shown, hidden or toggled, with or without animation, and
 * queried.
 */
package app.ui.editing;

public interface AnnotationInspectorController {

    void toggleAnnotationInspector(boolean animated);

    void showAnnotationInspector(boolean animated);

    void hideAnnotationInspector(boolean animated);

    boolean hasAnnotationInspector();

    boolean isAnnotationInspectorVisible();

    /**
     * The default body ignores the flag.
     */
    default void displayScalePicker(boolean shouldDisplayScalePicker) {
        // Default no-op implementation.
    }
}
