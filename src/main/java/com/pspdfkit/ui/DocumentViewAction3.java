/*
 * Adds or removes one annotation deselected listener on a document view, as a callback that the
 * document view hooks call with each view. The constructor fixes both the listener and the mode.
 * onDocumentView reads them and passes the registration work to static helpers on PdfFragment.
 */
package com.pspdfkit.ui;

import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.views.document.DocumentView;
import listeners.AnnotationListeners;

public final class DocumentViewAction3 implements DocumentViewHooks.DocumentViewCallback {
    public final listeners.AnnotationListeners.AnnotationDeselectedListener target;
    public final int                                                        mode;

    public DocumentViewAction3(AnnotationListeners.AnnotationDeselectedListener annotationDeselectedListener, int i) {
        this.mode   = i;
        this.target = annotationDeselectedListener;
    }

    @Override
    public final void onDocumentView(DocumentView documentView) {
        int i = this.mode;
        AnnotationListeners.AnnotationDeselectedListener annotationDeselectedListener = this.target;
        // A mode of 0 registers the listener, while any other value, not just 1, unregisters it
        // from the given view.
        switch (i) {
            case 0:
                AnnotationListeners.AnnotationDeselectedListener annotationDeselectedListener2 = annotationDeselectedListener;
                PdfFragment.addAnnotationDeselectedListenerToDocumentView(annotationDeselectedListener2, documentView);
                return;
            default:
                AnnotationListeners.AnnotationDeselectedListener annotationDeselectedListener3 = annotationDeselectedListener;
                PdfFragment.removeAnnotationDeselectedListenerFromDocumentView(annotationDeselectedListener3, documentView);
                return;
        }
    }
}
