package com.pspdfkit.ui.inspector.annotation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import editing.AnnotationEditingController;
import app.ui.editing.AnnotationInspectorController;

/**
 * Defines the methods for a controller of the property inspector used for annotation editing.
 */
public interface AnnotationEditingInspector extends AnnotationInspectorController {

    /**
     * Binds an {@link AnnotationEditingController} to this inspector.
     *
     * @param annotationEditingController Controller to bind.
     */
    void bindAnnotationEditingController(@NonNull AnnotationEditingController annotationEditingController);

    /**
     * Unbinds {@link AnnotationEditingController} from this inspector controller.
     */
    void unbindAnnotationEditingController();

    /**
     * Save inspector controller state.
     *
     * @param outState saved bundle.
     */
    void onSaveInstanceState(@NonNull Bundle outState);

    /**
     * Restore inspector controller state.
     *
     * @param state saved bundle.
     */
    void onRestoreInstanceState(@Nullable Bundle state);

    /**
     * @return true if the inspector view is visible.
     */
    @Override
    boolean isAnnotationInspectorVisible();

    /**
     * Displays the property inspector for the edited annotation.
     *
     * @param animate If <code>true</code> this will show the inspector with an animation.
     */
    @Override
    void showAnnotationInspector(boolean animate);

    /**
     * Hides the property inspector.
     *
     * @param animate If <code>true</code> this will hide the inspector with an animation.
     */
    @Override
    void hideAnnotationInspector(boolean animate);

    /**
     * Toggles the property inspector associated with an annotation (if one exists).
     *
     * @param animate Whether to animate the inspector visibility transition.
     */
    @Override
    void toggleAnnotationInspector(boolean animate);

    /**
     * @return true if there is an inspector for the current annotation.
     */
    @Override
    boolean hasAnnotationInspector();
}
