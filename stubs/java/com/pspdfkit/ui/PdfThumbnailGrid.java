// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.editor.PdfDocumentEditor;
import com.pspdfkit.document.editor.PdfDocumentEditorFactory;
import com.pspdfkit.document.editor.page.NewPageFactory;

public class PdfThumbnailGrid extends FrameLayout {
    private NewPageFactory newPageFactory;
    private PdfDocument document;
    private PdfDocumentEditor documentEditor;
    private boolean documentEditorEnabled = true;

    public PdfThumbnailGrid(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public PdfThumbnailGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isDisplayed() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** The activity hands over the loaded document. */
    public void setDocument(PdfDocument document) {
        this.document = document;
        documentEditor = null;
    }

    public void setNewPageFactory(NewPageFactory factory) {
        newPageFactory = factory;
    }

    public NewPageFactory getNewPageFactory() {
        return newPageFactory;
    }

    public boolean isDocumentEditorEnabled() {
        return documentEditorEnabled && document != null;
    }

    public void setDocumentEditorEnabled(boolean enabled) {
        documentEditorEnabled = enabled;
    }

    /** The editor of the document, made on the first call after the document is loaded. */
    public PdfDocumentEditor getDocumentEditor() {
        if (documentEditor == null && document != null) documentEditor = PdfDocumentEditorFactory.createForDocument(document);
        return documentEditor;
    }

    public void enterDocumentEditingMode() {
        show();
    }

    public void exitDocumentEditingMode() {
        hide();
    }

    /** Called after the editor saved: the document's pages may have changed. */
    public void onDocumentSaved() {
        invalidate();
    }
}
