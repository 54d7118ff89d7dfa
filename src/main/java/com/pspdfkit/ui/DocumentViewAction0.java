/*
 * Adds or removes one event target on a document view, depending on a mode fixed at construction.
 * The document view hooks receive an instance as a callback, and each onDocumentView call applies
 * the stored target to the view it is given.
 */
package com.pspdfkit.ui;

import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.views.document.DocumentView;

public final class DocumentViewAction0 implements DocumentViewHooks.DocumentViewCallback {
    public final events.DocumentEventTarget target;
    public final int                        mode;

    public DocumentViewAction0(events.DocumentEventTarget eventTarget, int i) {
        this.mode   = i;
        this.target = eventTarget;
    }

    @Override
    public final void onDocumentView(DocumentView documentView) {
        int i = this.mode;
        events.DocumentEventTarget eventTarget = this.target;
        // Only mode 0 adds the target; every other value, such as 1 or -1, removes it.
        switch (i) {
            case 0:
                events.DocumentEventTarget documentEventTarget = eventTarget;
                PdfFragment.addEventTargetToDocumentView(documentEventTarget, documentView);
                return;
            default:
                events.DocumentEventTarget documentEventTarget2 = eventTarget;
                PdfFragment.removeEventTargetFromDocumentView(documentEventTarget2, documentView);
                return;
        }
    }
}
