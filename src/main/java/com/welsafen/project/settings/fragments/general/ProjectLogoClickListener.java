/*
 * Click listener for the project logo dialog that forwards the dialog fragment and the tapped view
 * to a static handler chosen by type.
 */
package com.welsafen.project.settings.fragments.general;

import android.view.View;

public final class ProjectLogoClickListener implements View.OnClickListener {

    public final ProjectLogoDialogFragment fragment;
    public final int type;

    public ProjectLogoClickListener(ProjectLogoDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 chooses a photo, 1 browses, and any other value removes the logo.
        switch (type) {
            case 0:
                ProjectLogoDialogFragment.onChoosePhotoClick(fragment, view);
                break;
            case 1:
                ProjectLogoDialogFragment.onBrowseClick(fragment, view);
                break;
            default:
                ProjectLogoDialogFragment.onRemoveLogoClick(fragment, view);
        }
    }
}
