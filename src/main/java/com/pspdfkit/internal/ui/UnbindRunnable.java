/*
 * Runnable that either lets a ContentEditingToolbar property inspector listener restore or unbinds
 * a styling bar from its controller, depending on caseId.
 */
package com.pspdfkit.internal.ui;

import com.pspdfkit.ui.contentediting.ContentEditingStylingBar;

public final class UnbindRunnable implements Runnable {
    public final int caseId;
    public final Object target;

    public UnbindRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        // caseId 0 needs a PropertyInspectorListener target, and any other value needs a
        // ContentEditingStylingBar.
        switch (this.caseId) {
            case 0:
                ContentEditingToolbar.PropertyInspectorListener.invokeRestore((ContentEditingToolbar.PropertyInspectorListener) this.target);
                return;
            default:
                ((ContentEditingStylingBar) this.target).unbindController();
                return;
        }
    }
}
