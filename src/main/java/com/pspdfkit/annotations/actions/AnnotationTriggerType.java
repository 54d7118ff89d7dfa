package com.pspdfkit.annotations.actions;

/**
 * Types of actions that can be performed when a user interacts with an annotation.
 */
public enum AnnotationTriggerType {
    /** Performed when the cursor enters the annotation’s active area.*/
    CURSOR_ENTERS,
    /** Performed when the cursor exits the annotation’s active area.*/
    CURSOR_EXITS,
    /** Performed when the mouse button is pressed inside the annotation’s active area.*/
    MOUSE_DOWN,
    /** Performed when the mouse button is released inside the annotation’s active area.*/
    MOUSE_UP,
    /** Performed when the annotation receives the input focus.*/
    RECEIVE_FOCUS,
    /** Performed when the annotation loses the input focus.*/
    LOOSE_FOCUS,
    /** Performed when the page containing the annotation is opened.*/
    PAGE_OPENED,
    /** Performed when the page containing the annotation is closed.*/
    PAGE_CLOSED,
    /** Performed when the page containing the annotation becomes visible in the viewer application.*/
    PAGE_VISIBLE,
    /** Performed when a field’s value is changed.*/
    FORM_CHANGED,
    /** Performed before the field is formatted to display it.*/
    FIELD_FORMAT,
    /** Performed when the field value changes.*/
    FORM_VALIDATE,
    /** Performed when the field needed to be recalculated.*/
    FORM_CALCULATE
}
