/*
 * Runnable that carries one boolean into a UserInterfaceController setter chosen by caseId, so the
 * flag change runs whenever the runnable is run.
 */
package com.pspdfkit.internal.ui;

public final class ControllerFlagRunnable implements Runnable {
    public final int caseId;
    public final UserInterfaceController controller;
    public final boolean flag;

    public ControllerFlagRunnable(UserInterfaceController userInterfaceController, boolean flag, int caseId) {
        this.caseId = caseId;
        this.controller = userInterfaceController;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // 0 sets visibility, 1 animation, 2 enabled and 3 fullscreen; any other value, such as 4
        // or a negative, sets toolbar visibility.
        switch (this.caseId) {
            case 0:
                UserInterfaceController.setVisibilityPosted(this.controller, this.flag);
                return;
            case 1:
                UserInterfaceController.setAnimatedPosted(this.controller, this.flag);
                return;
            case 2:
                UserInterfaceController.setEnabledPosted(this.controller, this.flag);
                return;
            case 3:
                UserInterfaceController.setFullscreenPosted(this.controller, this.flag);
                return;
            default:
                UserInterfaceController.setToolbarVisiblePosted(this.controller, this.flag);
                return;
        }
    }
}
