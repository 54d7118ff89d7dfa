/*
 * Defers a single no-argument action on one stored target until run() is called. The kind, fixed
 * at construction, selects among 22 numbered cases and a default. Most cases pass the target to a
 * static helper of its own class, while a few call an instance method on it directly. The target
 * is kept as an Object, so its type is checked only when run() casts it.
 */
package com.pspdfkit.document.sharing;

import android.view.ViewGroup;

import com.pspdfkit.internal.specialMode.handler.SpecialModeHandler;
import com.pspdfkit.internal.ui.dialog.utils.DialogLayoutHelper;
import com.pspdfkit.internal.views.annotations.AnnotationViewHelper;
import com.pspdfkit.internal.views.annotations.AnnotationViewRefresher;
import com.pspdfkit.internal.views.document.editor.ThumbnailGridRecyclerView;
import com.pspdfkit.ui.inspector.views.ScaleCalibrationPickerInspectorView;
import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.note.PropertyInspectorLayout;
import com.pspdfkit.ui.redaction.RedactionView;
import com.pspdfkit.ui.search.SearchInput;
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.pspdfkit.ui.thumbnail.PdfScrollableThumbnailBar;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar;
import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;

import io.reactivex.rxjava3.core.e_2;

import sdk.pendo.io.actions.GuideTapOnManager;
import sdk.pendo.io.actions.ToolTipVisualGuide;
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;
import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class ShareActionRunnable implements Runnable {

    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    /**
     * No check ties kind to the target's type here, so pairing kind 10 with anything other than a
     * SearchInput fails only later, when run() casts it.
     */
    public ShareActionRunnable( Object target, int kind ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // Every branch returns right after its one call, so exactly one action runs per run()
        // invocation, and running the same instance again repeats that action.
        switch (kind) {
            case 0:
                CreateLinkFileViewModel.execute((CreateLinkFileViewModel) obj);
                return;
            case 1:
                SpecialModeHandler.runDeferred((SpecialModeHandler) obj);
                return;
            case 2:
                DialogLayoutHelper.runDeferred((DialogLayoutHelper) obj);
                return;
            case 3:
                AnnotationViewHelper.runDeferred((AnnotationViewHelper) obj);
                return;
            case 4:
                AnnotationViewRefresher.runDeferred((AnnotationViewRefresher) obj);
                return;
            // Cases 5 and 10 call an instance method on the target instead of a static helper,
            // refreshing a thumbnail grid and hiding a search input's keyboard.
            case 5:
                ((ThumbnailGridRecyclerView) obj).refreshDeferred();
                return;
            case 6:
                ScaleCalibrationPickerInspectorView.runDeferred((ScaleCalibrationPickerInspectorView) obj);
                return;
            case 7:
                TextInputInspectorView.runDeferred((TextInputInspectorView) obj);
                return;
            case 8:
                PropertyInspectorLayout.runDeferred((PropertyInspectorLayout) obj);
                return;
            case 9:
                RedactionView.runDeferred((RedactionView) obj);
                return;
            case 10:
                ((SearchInput) obj).hideKeyboard();
                return;
            case 11:
                ElectronicSignatureFragment.runDeferred((ElectronicSignatureFragment) obj);
                return;
            case 12:
                SignaturePickerFragment.runDeferred((SignaturePickerFragment) obj);
                return;
            case 13:
                PdfScrollableThumbnailBar.runDeferred((PdfScrollableThumbnailBar) obj);
                return;
            case 14:
                PdfStaticThumbnailBar.runDeferred((PdfStaticThumbnailBar) obj);
                return;
            case 15:
                AnnotationCreationToolbar.runDeferred((AnnotationCreationToolbar) obj);
                return;
            case 16:
                ContextualToolbarMenuItem.runDeferred((ContextualToolbarMenuItem) obj);
                return;
            // Case 17 signals completion by calling onComplete on the target.
            case 17:
                ((e_2) obj).onComplete();
                return;
            // Cases 18 to 21 hand the target to helpers of view and guide classes, and case 18
            // accepts any ViewGroup.
            case 18:
                GuideTapOnManager.a((ViewGroup) obj);
                return;
            case 19:
                ToolTipVisualGuide.j((ToolTipVisualGuide) obj);
                return;
            case 20:
                PendoFloatingVisualGuideView.a((PendoFloatingVisualGuideView) obj);
                return;
            case 21:
                FloatingListenerButton.a((FloatingListenerButton) obj);
                return;
            // Any kind outside 0 to 21, negatives included, lands here and casts the target to b_2
            // before the call.
            default:
                sdk.pendo.io.z8.a_2.c((sdk.pendo.io.i8.b_2) obj);
                return;
        }
    }
}
