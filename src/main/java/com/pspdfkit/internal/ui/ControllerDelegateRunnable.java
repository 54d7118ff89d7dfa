/*
 * Runnable that calls ContentEditingToolbar.applyDeferredUpdate on the stored toolbar each time it
 * runs.
 */
package com.pspdfkit.internal.ui;

public final class ControllerDelegateRunnable implements Runnable {
    public final int caseId;
    public final ContentEditingToolbar host;

    public ControllerDelegateRunnable(ContentEditingToolbar contentEditingToolbar, int caseId) {
        this.caseId = caseId;
        this.host = contentEditingToolbar;
    }

    @Override
    public final void run() {
        ContentEditingToolbar.applyDeferredUpdate(this.host);
    }
}
