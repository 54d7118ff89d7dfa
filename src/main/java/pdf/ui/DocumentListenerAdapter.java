/*
 * No-op implementation of DocumentListener, so a subclass can override only the callbacks it
 * needs. Every void callback has an empty body, the two click callbacks return false, and
 * onDocumentSave returns true.
 */
package pdf.ui;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.pspdfkit.document.PdfDocument;

public class DocumentListenerAdapter implements DocumentListener {
    @Override
    public boolean onDocumentClick() {
        // The default is false, so an unoverridden click reports that nothing was handled.
        return false;
    }

    @Override
    public void onDocumentLoadFailed(Throwable exception) {
    }

    @Override
    public void onDocumentLoaded(PdfDocument pdfDocument) {
    }

    @Override
    public boolean onDocumentSave(PdfDocument pdfDocument, com.pspdfkit.document.c_2 saveOptions) {
        // Unlike the click callbacks, this defaults to true. A subclass overriding it must choose
        // the flag itself.
        return true;
    }

    @Override
    public void onDocumentSaveCancelled(PdfDocument pdfDocument) {
    }

    @Override
    public void onDocumentSaveFailed(PdfDocument pdfDocument, Throwable exception) {
    }

    @Override
    public void onDocumentSaved(PdfDocument pdfDocument) {
    }

    @Override
    public void onDocumentZoomed(PdfDocument pdfDocument, int pageIndex, float scale) {
    }

    @Override
    public void onPageChanged(PdfDocument pdfDocument, int pageIndex) {
    }

    @Override
    public boolean onPageClick(PdfDocument pdfDocument, int pageIndex, MotionEvent motionEvent, PointF pointF, com.pspdfkit.annotations.c_2 annotation) {
        // Mirrors onDocumentClick by returning false unless a subclass overrides it.
        return false;
    }

    @Override
    public void onPageUpdated(PdfDocument pdfDocument, int pageIndex) {
    }
}
