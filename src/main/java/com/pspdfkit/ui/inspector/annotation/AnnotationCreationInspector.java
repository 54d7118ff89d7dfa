package com.pspdfkit.ui.inspector.annotation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.editing.AnnotationCreationController;
import app.ui.editing.AnnotationInspectorController;

/**
 * Defines the methods for a controller of the property inspector used for annotation creation.
 */
public interface AnnotationCreationInspector extends AnnotationInspectorController {

    /**
     * Binds a {@link AnnotationCreationController} to this inspector.
     *
     * @param annotationCreationController Controller to bind.
     */
    void bindAnnotationCreationController(@NonNull AnnotationCreationController annotationCreationController);

    /**
     * Unbinds {@link AnnotationCreationController} from this inspector controller.
     */
    void unbindAnnotationCreationController();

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
     * Displays the property inspector with inspector views depending on the
     * annotation creation mode.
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
     * Hides or shows the property inspector depending on its visibility.
     *
     * @param animate If <code>true</code> this will hide/show the inspector with an animation.
     */
    @Override
    void toggleAnnotationInspector(boolean animate);

    /**
     * Should return true if inspector has specific inspector for the current annotation tool.
     *
     * @return true if can inspect current annotation.
     */
    @Override
    boolean hasAnnotationInspector();
}
