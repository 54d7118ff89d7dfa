/*
 * Enumerates 27 annotation kinds; the annotation classes here return one from getType, and
 * reordering constants changes their ordinals.
 */
package com.pspdfkit.annotations;

/**
 * Represents the type of an annotation.
 */
public enum AnnotationType {
    NONE, UNDEFINED, LINK, HIGHLIGHT, STRIKEOUT, UNDERLINE, SQUIGGLY, FREETEXT,
    INK, SQUARE, CIRCLE, LINE, NOTE, STAMP, CARET, RICHMEDIA, SCREEN, WIDGET, FILE,
    SOUND, POLYGON, POLYLINE, POPUP, WATERMARK, TRAPNET, TYPE3D, REDACT
}
