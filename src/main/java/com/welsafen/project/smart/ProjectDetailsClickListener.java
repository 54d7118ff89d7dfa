/*
 * Click listener for the project details screen. It keeps the activity and the ProjectDetailsState
 * it was built with, and on a tap passes both, with the view, to a handler on the nested
 * StateObserver.
 */
package com.welsafen.project.smart;

import android.view.View;

public final class ProjectDetailsClickListener implements View.OnClickListener {

    public final ProjectDetailsState item;
    public final int clickType;
    public final ProjectDetailsActivity activity;

    public ProjectDetailsClickListener(ProjectDetailsActivity activity, ProjectDetailsState item, int type) {
        this.clickType = type;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is the location card; any other value goes to the map.
        switch (clickType) {
            case 0:
                ProjectDetailsActivity.StateObserver.onLocationCardClick(activity, item, view);
                break;
            default:
                ProjectDetailsActivity.StateObserver.onGoToMapClick(activity, item, view);
        }
    }
}
