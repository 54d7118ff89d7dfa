/*
 * Runnable that runs one UserInterfaceController step on the stored controller, chosen by the
 * caseId given at construction.
 */
package com.pspdfkit.internal.ui;

public final class ControllerRunnable implements Runnable {
    public final int caseId;
    public final UserInterfaceController controller;

    public ControllerRunnable(UserInterfaceController userInterfaceController, int caseId) {
        this.caseId = caseId;
        this.controller = userInterfaceController;
    }

    @Override
    public final void run() {
        // Several ids lead to the same call: 0 and 4 both refresh the interface, and 7 and every
        // unlisted value, negatives included, notify visibility.
        switch (this.caseId) {
            case 0:
                UserInterfaceController.refreshUserInterface(this.controller);
                return;
            case 1:
                UserInterfaceController.showUserInterfacePosted(this.controller);
                return;
            case 2:
                UserInterfaceController.hideUserInterfacePosted(this.controller);
                return;
            case 3:
                UserInterfaceController.updateInsetsPosted(this.controller);
                return;
            case 4:
                UserInterfaceController.refreshUserInterface(this.controller);
                return;
            case 5:
                UserInterfaceController.resetPosted(this.controller);
                return;
            case 6:
                UserInterfaceController.updateToolbarPosted(this.controller);
                return;
            case 7:
                UserInterfaceController.notifyVisibilityPosted(this.controller);
                return;
            default:
                UserInterfaceController.notifyVisibilityPosted(this.controller);
                return;
        }
    }
}
