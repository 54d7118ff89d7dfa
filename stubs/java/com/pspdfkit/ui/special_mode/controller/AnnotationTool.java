// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

public enum AnnotationTool {
    NONE, HIGHLIGHT, STRIKEOUT, UNDERLINE, SQUIGGLY, FREETEXT, INK, SQUARE, CIRCLE, LINE, NOTE, STAMP, SIGNATURE, ERASER, IMAGE
}
