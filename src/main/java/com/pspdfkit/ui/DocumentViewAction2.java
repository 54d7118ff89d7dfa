/*
 * Attaches or detaches one text selection change listener on a document view when the document
 * view hooks invoke it as a callback. The listener and mode are final and set in the constructor,
 * so calls for different views all take the same action.
 */
package com.pspdfkit.ui;

import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.views.document.DocumentView;
import listeners.TextSelectionListeners;

public final class DocumentViewAction2 implements DocumentViewHooks.DocumentViewCallback {
    public final listeners.TextSelectionListeners.TextSelectionChangeListener target;
    public final int                                                          mode;

    public DocumentViewAction2(TextSelectionListeners.TextSelectionChangeListener listener, int i) {
        this.mode   = i;
        this.target = listener;
    }

    @Override
    public final void onDocumentView(DocumentView documentView) {
        int i = this.mode;
        TextSelectionListeners.TextSelectionChangeListener listener = this.target;
        // Mode 0 adds the listener to the view; any non-zero mode removes it, so the int only
        // needs to tell zero apart from everything else.
        switch (i) {
            case 0:
                TextSelectionListeners.TextSelectionChangeListener selectionChangeListener = listener;
                PdfFragment.addTextSelectionChangeListenerToDocumentView(selectionChangeListener, documentView);
                return;
            default:
                TextSelectionListeners.TextSelectionChangeListener selectionChangeListener2 = listener;
                PdfFragment.removeTextSelectionChangeListenerFromDocumentView(selectionChangeListener2, documentView);
                return;
        }
    }
}
