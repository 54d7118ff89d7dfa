/*
 * Keeps a parent view's background color in step with the full-screen state held by a
 * UiVisibilityController: primary-dark in full screen, the normal background color otherwise.
 * Subclasses decide through shouldToggle whether a toggle is allowed. toggle flips the
 * controller's state and then repaints from the state it reads back. setFullScreen only toggles
 * when the requested mode differs from the current one.
 */
package com.welsafen.mobile.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.welsafen.mobile.R;
import com.welsafen.mobile.universalpreview.previewing.UiVisibilityController;

@Deprecated
public abstract class BaseFullScreenController {
    private final Context context;
    private final View parentView;
    private final UiVisibilityController uiVisibilityCoordinator;

    public abstract boolean shouldToggle();

    public BaseFullScreenController(UiVisibilityController uiVisibilityCoordinator, Context context, View parentView) {
        this.uiVisibilityCoordinator = uiVisibilityCoordinator;
        this.context = context;
        this.parentView = parentView;
        // Sets the starting color to match the controller's state at construction.
        changeBackgroundColor(uiVisibilityCoordinator.isInFullScreen());
    }

    private void animateBackgroundTo(int colorResId) {
        Drawable backgroundColor = this.parentView.getBackground();
        // Only a plain ColorDrawable gives a start color to animate from; any other background is
        // left unchanged.
        if (backgroundColor instanceof ColorDrawable) {
            BackgroundColorAnimator.smoothBackgroundColorIntTransition(this.parentView, ((ColorDrawable) backgroundColor).getColor(), ContextCompat.getColor(this.context, colorResId));
        }
    }

    public void changeBackgroundColor(boolean fullScreenMode) {
        if (fullScreenMode) {
            animateBackgroundTo(R.color.colorPrimaryDark);
        } else {
            animateBackgroundTo(R.color.colorBackground);
        }
    }

    public boolean isInFullScreenMode() {
        return this.uiVisibilityCoordinator.isInFullScreen();
    }

    public void setFullScreen(boolean fullScreenMode) {
        // When shouldToggle refuses, the mode stays as it is and nothing reports it.
        if (fullScreenMode != this.uiVisibilityCoordinator.isInFullScreen()) {
            toggle();
        }
    }

    public void toggle() {
        if (shouldToggle()) {
            this.uiVisibilityCoordinator.toggleUiVisibility();
            changeBackgroundColor(this.uiVisibilityCoordinator.isInFullScreen());
        }
    }
}
