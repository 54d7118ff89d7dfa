/*
 * Consumer that routes a received value, with a receiver, a captured object and an int index fixed
 * at construction, to a static helper picked by caseId. Case 0 is the last step of
 * ActionExecutor's embedded-document flow: it turns the shared file's Uri into a new viewer at the
 * stored page index.
 */
package com.pspdfkit.internal.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.thumbnail.ThumbnailGridAdapter;

import java.lang.ref.WeakReference;

import functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

// Shared consumer; caseId selects which call receives the value.
public final class ThumbnailActionConsumer implements Consumer {
    public final int caseId;
    public final Object receiver;
    public final Object captured;
    public final int index;

    /**
     * Constructor for the thumbnail case only; it always sets caseId 3, which accept handles in
     * the default branch by setting a drawable through the adapter.
     */
    public ThumbnailActionConsumer(ThumbnailGridAdapter adapter, WeakReference reference, int index) {
        this.caseId = 3;
        this.receiver = adapter;
        this.captured = reference;
        this.index = index;
    }

    /**
     * The parameter order is receiver, index, captured object and then caseId; ActionExecutor
     * passes the page index and the hosting activity in this order.
     */
    public ThumbnailActionConsumer(Object receiver, int index, Object captured, int caseId) {
        this.caseId = caseId;
        this.receiver = receiver;
        this.index = index;
        this.captured = captured;
    }

    @Override
    public final void accept(Object obj) {
        // Any id other than 0, 1 or 2, not only 3, reaches the thumbnail branch.
        switch (this.caseId) {
            case 0:
                // Case 0 expects a Uri, and the int field is the page index of the embedded
                // action.
                ActionExecutor.startViewerAsync((ActionExecutor) this.receiver, this.index, (Activity) this.captured, (Uri) obj);
                return;
            case 1:
                ElectronicSignatureControllerView.handleIndexedSubscription((ElectronicSignatureControllerView) this.receiver, this.index, (BehaviorSubject) this.captured, (Disposable) obj);
                return;
            case 2:
                PdfFragment.handleFormElementPage((PdfFragment) this.receiver, this.index, (FormElement) this.captured, (Integer) obj);
                return;
            default:
                ThumbnailGridAdapter.setImageDrawableSafely((ThumbnailGridAdapter) this.receiver, (WeakReference) this.captured, this.index, (Drawable) obj);
                return;
        }
    }
}
