/*
 * Click listener that forwards each click to UserInterfaceController, picking the handler by the
 * caseId fixed at construction.
 */
package com.pspdfkit.internal.ui;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
    public final int caseId;
    public final UserInterfaceController controller;

    public ControllerClickListener(UserInterfaceController userInterfaceController, int caseId) {
        this.caseId = caseId;
        this.controller = userInterfaceController;
    }

    @Override
    public final void onClick(View view) {
        // caseId 0 goes to onPrimaryClick, and every other value goes to onSecondaryClick.
        switch (this.caseId) {
            case 0:
                UserInterfaceController.onPrimaryClick(this.controller, view);
                return;
            default:
                UserInterfaceController.onSecondaryClick(this.controller, view);
                return;
        }
    }
}
