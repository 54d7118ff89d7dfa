/*
 * Animator listener that hides the controller's fade view when the animation ends.
 */
package com.pspdfkit.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ControllerHideListener extends AnimatorListenerAdapter {
    final UserInterfaceController controller;

    public ControllerHideListener(UserInterfaceController userInterfaceController) {
        this.controller = userInterfaceController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // 4 is View.INVISIBLE, so the view keeps its layout space, unlike GONE, and the
        // surrounding layout does not shift after the fade.
        UserInterfaceController.getFadeView(this.controller).setVisibility(4);
    }
}
