/*
 * Runnable that applies one UserInterfaceController operation to a stored view: fade in, fade out
 * or reset.
 */
package com.pspdfkit.internal.ui;

import android.view.View;

public final class ViewRunnable implements Runnable {
    public final int caseId;
    public final View view;

    public ViewRunnable(View view, int caseId) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override
    public final void run() {
        // 0 fades the view in, 1 fades it out, and any other value resets it.
        switch (this.caseId) {
            case 0:
                UserInterfaceController.fadeInView(this.view);
                return;
            case 1:
                UserInterfaceController.fadeOutView(this.view);
                return;
            default:
                UserInterfaceController.resetView(this.view);
                return;
        }
    }
}
