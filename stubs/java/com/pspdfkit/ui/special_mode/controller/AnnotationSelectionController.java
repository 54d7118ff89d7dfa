// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.Annotation;
import java.util.List;

public interface AnnotationSelectionController {
    List<Annotation> getCurrentlySelectedAnnotations();
}
