/*
 * Pushes one flag set to two kinds of receivers: a document view, when called back through the
 * document view hooks, and an outline page, when notified as a change listener.
 */
package com.pspdfkit.ui;

import com.pspdfkit.internal.ChangeNotifier;
import com.pspdfkit.internal.DocumentViewHooks;
import com.pspdfkit.internal.views.document.DocumentView;

import java.util.EnumSet;

public final class DocumentViewFlagsAction implements DocumentViewHooks.DocumentViewCallback, ChangeNotifier.ChangeListener {
    public final EnumSet flags;

    public DocumentViewFlagsAction(EnumSet enumSet) {
        this.flags = enumSet;
    }

    @Override
    public final void onDocumentView(DocumentView documentView) {
        PdfFragment.applyFlagsToDocumentView(this.flags, documentView);
    }

    @Override
    public final void apply(Object obj) {
        // The notified object must be an OutlinePage; anything else fails the cast with a
        // ClassCastException.
        PdfOutlineView.applyFlagsToOutlinePage(this.flags, (PdfOutlineView.OutlinePage) obj);
    }
}
