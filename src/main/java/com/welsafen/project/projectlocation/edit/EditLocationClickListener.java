/*
 * Click listener for the edit-location screen that routes a tap to one of two static handlers on
 * the activity, passing the activity and the tapped view.
 */
package com.welsafen.project.projectlocation.edit;

import android.view.View;

public final class EditLocationClickListener implements View.OnClickListener {
    public final int clickType;
    public final EditLocationActivity activity;

    public EditLocationClickListener(EditLocationActivity activity, int type) {
        clickType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // Type 0 handles the navigation tap; every other value goes to the app-settings handler.
        switch (clickType) {
            case 0:
                EditLocationActivity.onNavigationClick(activity, view);
                break;
            default:
                EditLocationActivity.GroupActions.ClickHandlers.openAppSettings(activity, view);
        }
    }
}
