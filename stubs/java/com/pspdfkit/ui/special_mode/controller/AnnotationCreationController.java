// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

// What the annotation-creation toolbar talks to while creation mode is on.
public interface AnnotationCreationController {
    AnnotationTool getActiveAnnotationTool();
}
