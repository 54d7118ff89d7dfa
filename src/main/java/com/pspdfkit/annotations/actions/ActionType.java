package com.pspdfkit.annotations.actions;

/**
 * Supported action types used by annotations.
 */
public enum ActionType {
    /** Used to refer to a specific page in this document.*/
    GOTO,
    /** Used to refer to a specific page in another document.*/
    GOTO_REMOTE,
    /** Used to refer to the embedded document.*/
    GOTO_EMBEDDED,
    /** Opens another document or executes a program.*/
    LAUNCH,
    /** Opens the link in the browser.*/
    URI,
    /** Changes the visibility of target annotation(s). */
    HIDE,
    /** Executes one of the default actions built into the viewer.*/
    NAMED,
    /** Submits the form.*/
    SUBMIT_FORM,
    /** Resets form fields to their defined values.*/
    RESET_FORM,
    /** Control the use of renditions associated with a set of associated annotations.*/
    RENDITION,
    /**
     * No description of this type is given.
     */
    RICH_MEDIA_EXECUTE,
    /** Imports field values from a FDF file to the current document.*/
    IMPORT_DATA,
    /** Executes JavaScript code when in the context of the document.*/
    JAVASCRIPT,
}
