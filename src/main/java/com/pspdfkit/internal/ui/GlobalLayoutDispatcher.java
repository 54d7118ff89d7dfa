/*
 * Global-layout listener that either runs a stored Runnable or lets UserInterfaceController handle
 * the layout pass, depending on caseId.
 */
package com.pspdfkit.internal.ui;

import android.view.ViewTreeObserver;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseId;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        // caseId 0 needs a Runnable target, and any other value needs a UserInterfaceController;
        // the listener is called on each global layout change until it is removed.
        switch (this.caseId) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                UserInterfaceController.handleGlobalLayout((UserInterfaceController) this.target);
                return;
        }
    }
}
