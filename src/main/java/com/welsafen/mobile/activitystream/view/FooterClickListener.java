/*
 * Routes a footer tap to one of the controller's two static handlers, chosen by the action code
 * given at construction, and passes along the fragment they use for the network check.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FooterClickListener implements View.OnClickListener {
    // 0 loads more, any other value retries
    public final int action;
    public final ActivityStreamController controller;
    public final Fragment fragment;

    public FooterClickListener(ActivityStreamController activityStreamController, Fragment fragment, int action) {
        this.action = action;
        this.controller = activityStreamController;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) ActivityStreamController.onLoadMoreClick(controller, fragment, view);
        else ActivityStreamController.onRetryClick(controller, fragment, view);
    }
}
