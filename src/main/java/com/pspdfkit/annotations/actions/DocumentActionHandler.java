package com.pspdfkit.annotations.actions;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentActionListener;

/**
 * Helper class that allows you to dispatch actions.
 */
public interface DocumentActionHandler {
    /**
     * Executes the provided action using the document as the origin.
     *
     * @param action Action to be executed
     */
    void executeAction(@NonNull Action action);

    /**
     * Executes the provided action using the provided target as the origin. Use this to execute actions associated with the annotation or form element.
     *
     * @param action Action to be executed
     * @param target Target that is triggering the action.
     */
    void executeAction(@NonNull Action action, @NonNull ActionTarget target);

    /**
     * Allows you to listen to action events from action handler.
     *
     * @param listener Listener to notify about action events.
     */
    void addDocumentActionListener(@NonNull DocumentActionListener listener);

    /**
     * Removes previously attached listener.
     *
     * @param listener Listener to remove.
     */
    void removeDocumentActionListener(@NonNull DocumentActionListener listener);
}
