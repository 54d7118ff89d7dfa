/*
 * Implements every DocumentListener callback with an empty body or a fixed result. A subclass can
 * therefore be passed wherever a DocumentListener is expected while overriding only a few methods.
 * The class has no fields, so an instance carries no state between callbacks.
 */
package app.support;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;

import com.pspdfkit.listeners.DocumentListener;

// No-op listener; subclasses override only the callbacks they need.
public class EmptyDocumentListener implements DocumentListener {

    @Override
    public void onDocumentLoaded(@NonNull PdfDocument document) {
    }

    /**
     * The throwable is ignored, so load errors go unseen unless a subclass overrides this;
     * onDocumentSaveFailed does the same for save errors.
     */
    @Override
    public void onDocumentLoadFailed(@NonNull Throwable throwable) {
    }

    @Override
    public void onPageUpdated(@NonNull PdfDocument document, int pageIndex) {
    }

    @Override
    public void onPageChanged(@NonNull PdfDocument document, int pageIndex) {
    }

    @Override
    public void onDocumentZoomed(@NonNull PdfDocument document, int pageIndex, float scaleFactor) {
    }

    @Override
    public boolean onPageClick(@NonNull PdfDocument document, int pageIndex, MotionEvent event, PointF pagePosition, @Nullable Annotation clickedAnnotation) {
        // Both click callbacks return false and the save callback returns true; a subclass that
        // needs another answer for clicks or saves must override them.
        return false;
    }

    @Override
    public boolean onDocumentClick() {
        return false;
    }

    /**
     * The options argument is never read. Under the DocumentListener contract, returning true lets
     * the save go ahead, so an override that returns false stops the save.
     */
    @Override
    public boolean onDocumentSave(@NonNull PdfDocument document, @NonNull DocumentSaveOptions ignored) {
        return true;
    }

    @Override
    public void onDocumentSaved(@NonNull PdfDocument document) {
    }

    @Override
    public void onDocumentSaveFailed(@NonNull PdfDocument document, @NonNull Throwable throwable) {
    }

    @Override
    public void onDocumentSaveCancelled(@NonNull PdfDocument document) {
    }
}
