/*
 * Activity-result callback for the project settings activity that sends each returned
 * ActivityResult to one of its two static result handlers.
 */
package com.welsafen.project.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ProjectSettingsResultListener implements ActivityResultCallback<ActivityResult> {

    public final ProjectSettingsActivity activity;
    public final int type;

    public ProjectSettingsResultListener(ProjectSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Type 0 routes to the form result handler; any other type is treated as the project
        // location result.
        switch (type) {
            case 0:
                ProjectSettingsActivity.onFormResult(activity, result);
                break;
            default:
                ProjectSettingsActivity.onProjectLocationResult(activity, result);
        }
    }
}
