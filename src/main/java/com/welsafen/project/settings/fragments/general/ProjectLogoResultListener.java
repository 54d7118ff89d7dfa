/*
 * Activity-result callback that hands the Uri delivered by the launched contract, together with
 * the logo dialog fragment, straight to the fragment's static file-picked handler without
 * branching.
 */
package com.welsafen.project.settings.fragments.general;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ProjectLogoResultListener implements ActivityResultCallback<Uri> {

    public final ProjectLogoDialogFragment fragment;
    public final int type;

    public ProjectLogoResultListener(ProjectLogoDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        ProjectLogoDialogFragment.onFilePicked(fragment, uri);
    }
}
