/*
 * Callbacks a PDF preview sends to its host: hiding a grid view for an index and PdfFragment,
 * entering and leaving annotation creation mode, and whether content should move.
 */
package com.welsafen.mobile.preview.fragment;

import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public interface PdfAnnotationListener {
    void hideGridView(int index, PdfFragment pdfFragment);

    void onEnterAnnotationCreationMode(AnnotationCreationController controller);

    void onExitAnnotationCreationMode(AnnotationCreationController controller);

    void shouldMoveContent(boolean move);
}
