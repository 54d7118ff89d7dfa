/*
 * Applies a call bound to the stored document to each input. Kind 0 treats the input as a String
 * form field name, and any other kind treats it as a Boolean.
 */
package com.pspdfkit.annotations.actions;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.PdfFragment;

/** Function that applies one of two document-bound calls, selected by {@code kind}, to its input. */
public final class DocumentDispatchFunction implements fq.o_2 {
    public final int kind;
    public final PdfDocument document;

    /**
     * Parameters come as document then kind, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public DocumentDispatchFunction(PdfDocument document, int kind) {
        this.kind = kind;
        this.document = document;
    }

    public final Object apply(Object input) {
        int kind = this.kind;
        PdfDocument document = this.document;
        Object method;
        if (kind == 0) {
            method = FormAction.lookupFormField((PdfDocument) document, (String) input);
        } else {
            method = PdfFragment.mapDocumentFlag(document, (java.lang.Boolean)input);
        }

        return method;
    }
}
