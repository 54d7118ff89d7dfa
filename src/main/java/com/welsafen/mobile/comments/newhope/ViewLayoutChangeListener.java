/*
 * Serves layout-change callbacks for several unrelated owners through one class. The kind fixed at
 * construction picks which static handler receives the view and all eight of its old and new
 * bounds, and target is cast to that handler's owner type on each call.
 */
package com.welsafen.mobile.comments.newhope;

import android.view.View;

import com.welsafen.mobile.documentscanner.camera.ui.DocumentScannerCameraFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.z_2;

// Forwards layout changes to the owner selected by kind.
public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ViewLayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 0 goes to CommentsView, 1 to DocumentScannerCameraFragment, 2 to
        // StyledPlayerControlView, and any other value to z_2. The target must match the kind, or
        // the cast throws ClassCastException.
        switch (kind) {
            case 0:
                CommentsView.handleLayoutChange((CommentsView) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 1:
                DocumentScannerCameraFragment.handleLayoutChange((DocumentScannerCameraFragment) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            case 2:
                StyledPlayerControlView.c((StyledPlayerControlView) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                z_2.f((z_2) obj, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
