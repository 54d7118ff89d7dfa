/*
 * Runnable that, on each run, forwards a stored target and two ints to one static method chosen by
 * switching_field: 0 for the file picker result, 1 for deleting a range of an Editable, 2 for a
 * PDF page notice, and any other value for MapController.d. The target must match the chosen case
 * or the cast throws ClassCastException.
 */
package com.welsafen.mobile;

import android.text.Editable;

import com.welsafen.mobile.comments.newhope.view.AddCommentEditText.MentionSpanWatcher;
import com.welsafen.mobile.preview.fragment.PdfPreviewDelegate;
import com.mapbox.maps.MapController;

public final class DelegatingRunnable implements Runnable {
    public final int value;
    public final int number;
    public final Object target;
    public final int switching_field;

    /**
     * Parameter order (target, value, number, switchingField) differs from the assignment order;
     * value always reaches the delegate as its first int and number as its second.
     */
    public DelegatingRunnable(Object target, int value, int number, int switchingField) {
        this.switching_field = switchingField;
        this.target = target;
        this.value = value;
        this.number = number;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int number = this.number;
        int value = this.value;
        Object target = this.target;
        switch (this.switching_field) {
            case 0:
                FilePickerProxy.handleActivityResult((FilePickerProxy) target, value, number);
                return;
            case 1:
                MentionSpanWatcher.deleteRange((Editable) target, value, number);
                return;
            case 2:
                PdfPreviewDelegate.PdfDocumentListener.notifyPage(
                        (PdfPreviewDelegate.PdfDocumentListener) target, value, number);
                return;
            default:
                MapController.d((MapController) target, value, number);
                return;
        }
    }
}
