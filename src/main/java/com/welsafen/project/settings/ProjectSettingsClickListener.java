/*
 * Single click listener class behind six buttons of the project settings activity; the type fixed
 * at construction picks which activity method receives the tapped view.
 */
package com.welsafen.project.settings;

import android.view.View;

public final class ProjectSettingsClickListener implements View.OnClickListener {

    public final ProjectSettingsActivity activity;
    public final int type;

    public ProjectSettingsClickListener(ProjectSettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map to back, general, timeline, address and project location; any other
        // value, negative or above 4, falls through to unmark.
        switch (type) {
            case 0:
                activity.onBackClick(view);
                break;
            case 1:
                activity.onGeneralClick(view);
                break;
            case 2:
                activity.onTimelineClick(view);
                break;
            case 3:
                activity.onAddressClick(view);
                break;
            case 4:
                activity.onProjectLocationClick(view);
                break;
            default:
                activity.onUnmarkClick(view);
        }
    }
}
