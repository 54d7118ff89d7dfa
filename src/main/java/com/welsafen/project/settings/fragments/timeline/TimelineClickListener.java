/*
 * Click listener for the start and end date switches of the timeline settings. It carries the
 * screen binding, the fragment and a ZonedDateTime captured when the listener was built.
 */
package com.welsafen.project.settings.fragments.timeline;

import android.view.View;

import app.binding2.ProjectTimelineBinding;

import java.time.ZonedDateTime;

public final class TimelineClickListener implements View.OnClickListener {

    public final ProjectTimelineBinding source;
    public final TimelineFragment fragment;
    public final ZonedDateTime time;
    public final int type;

    public TimelineClickListener(ProjectTimelineBinding source, TimelineFragment fragment, ZonedDateTime time, int type) {
        this.type = type;
        this.source = source;
        this.fragment = fragment;
        this.time = time;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 toggles the start date and any other type the end date; both handlers receive the
        // time captured at construction along with the binding and the view.
        switch (type) {
            case 0:
                TimelineFragment.onStartDateSwitchClick(source, fragment, time, view);
                break;
            default:
                TimelineFragment.onEndDateSwitchClick(source, fragment, time, view);
        }
    }
}
