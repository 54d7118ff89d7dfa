/*
 * One object implementing four callback interfaces for EditPdfActivity: an activity-result
 * callback, outline annotation taps, new-page creation and contextual toolbar moves. Each method
 * forwards to a static method on EditPdfActivity, passing the held activity first and the
 * callback's own arguments after it.
 */
package com.welsafen.mobile.preview.edit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.document.editor.page.NewPageFactory;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

/**
 * ActivityResultCallback is implemented raw, so onActivityResult takes Object and casts it.
 */
public final class EditPdfListeners implements PdfOutlineView.OnAnnotationTapListener, NewPageFactory,
        ToolbarCoordinatorLayout.OnContextualToolbarPositionListener, ActivityResultCallback {
    public final EditPdfActivity activity;

    @Override
    public final void onActivityResult(Object obj) {
        // This casts to ActivityResult, so it works only when registered for a contract that
        // produces ActivityResult.
        EditPdfActivity.UploadLauncherProvider.onUploadResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public final void onAnnotationTap(PdfOutlineView pdfOutlineView, Annotation annotation) {
        EditPdfActivity.onAnnotationTapped(this.activity, pdfOutlineView, annotation);
    }

    @Override
    public final void onContextualToolbarPositionChanged(ContextualToolbar contextualToolbar,
            ToolbarCoordinatorLayout.LayoutParams.Position oldPosition,
            ToolbarCoordinatorLayout.LayoutParams.Position newPosition) {
        EditPdfActivity.onContextualToolbarPositionChanged(this.activity, contextualToolbar, oldPosition, newPosition);
    }

    @Override
    public final void onCreateNewPage(NewPageFactory.OnNewPageReadyListener listener) {
        // onCreateNewPage returns nothing, so the ready listener is passed on for the activity to
        // answer.
        EditPdfActivity.onAddPageRequested(this.activity, listener);
    }

    public EditPdfListeners(EditPdfActivity editPdfActivity) {
        this.activity = editPdfActivity;
    }
}
