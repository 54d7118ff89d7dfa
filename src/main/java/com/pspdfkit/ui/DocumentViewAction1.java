/*
 * Registers or unregisters one annotation tool handler on a document view as a document view hooks
 * callback. The handler and the direction are fixed when the instance is built. Each
 * onDocumentView call applies that same choice to the view passed in, so one instance can serve
 * several views.
 */
package com.pspdfkit.ui;

import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.views.document.DocumentView;
import listeners.AnnotationTools;

public final class DocumentViewAction1 implements DocumentViewHooks.DocumentViewCallback {
    public final listeners.AnnotationTools.AnnotationToolHandler target;
    public final int                                             mode;

    public DocumentViewAction1(AnnotationTools.AnnotationToolHandler annotationToolHandler, int i) {
        this.mode   = i;
        this.target = annotationToolHandler;
    }

    @Override
    public final void onDocumentView(DocumentView documentView) {
        int i = this.mode;
        AnnotationTools.AnnotationToolHandler annotationToolHandler = this.target;
        // Mode 0 adds the handler; any other int removes it.
        switch (i) {
            case 0:
                AnnotationTools.AnnotationToolHandler annotationToolHandler2 = annotationToolHandler;
                PdfFragment.addAnnotationToolHandlerToDocumentView(annotationToolHandler2, documentView);
                return;
            default:
                AnnotationTools.AnnotationToolHandler annotationToolHandler3 = annotationToolHandler;
                PdfFragment.removeAnnotationToolHandlerFromDocumentView(annotationToolHandler3, documentView);
                return;
        }
    }
}
