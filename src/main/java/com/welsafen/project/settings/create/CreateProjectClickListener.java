/*
 * Click listener for the create-project screen that passes the activity and tapped view to the
 * back, continue or not-now handler.
 */
package com.welsafen.project.settings.create;

import android.view.View;

public final class CreateProjectClickListener implements View.OnClickListener {

    public final CreateProjectActivity activity;
    public final int type;

    public CreateProjectClickListener(CreateProjectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched explicitly, so every other type value acts as the not-now
        // button.
        switch (type) {
            case 0:
                CreateProjectActivity.onBackClick(activity, view);
                break;
            case 1:
                CreateProjectActivity.onContinueClick(activity, view);
                break;
            default:
                CreateProjectActivity.onNotNowClick(activity, view);
        }
    }
}
