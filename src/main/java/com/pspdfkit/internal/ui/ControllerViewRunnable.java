/*
 * Runnable that shows or hides a single view through UserInterfaceController, keeping the
 * controller and the view together until it runs.
 */
package com.pspdfkit.internal.ui;

import android.view.View;

public final class ControllerViewRunnable implements Runnable {
    public final int caseId;
    public final UserInterfaceController controller;
    public final View view;

    public ControllerViewRunnable(UserInterfaceController userInterfaceController, View view, int caseId) {
        this.caseId = caseId;
        this.controller = userInterfaceController;
        this.view = view;
    }

    @Override
    public final void run() {
        // caseId 0 shows the view, and any other value hides it.
        switch (this.caseId) {
            case 0:
                UserInterfaceController.showViewPosted(this.controller, this.view);
                return;
            default:
                UserInterfaceController.hideViewPosted(this.controller, this.view);
                return;
        }
    }
}
