/*
 * Lists ten annotation flag constants; their declared order fixes each ordinal.
 */
package com.pspdfkit.annotations;

public enum AnnotationFlags{

    INVISIBLE,
    HIDDEN,
    PRINT,
    NOZOOM,
    NOROTATE,
    NOVIEW,
    READONLY,
    LOCKED,
    TOGGLENOVIEW,
    LOCKEDCONTENTS
}
