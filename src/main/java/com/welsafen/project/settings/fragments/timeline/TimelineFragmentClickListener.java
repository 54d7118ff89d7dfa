/*
 * Click listener for the timeline settings fragment that forwards the fragment and tapped view to
 * a static handler for the status row, the start date or the end date.
 */
package com.welsafen.project.settings.fragments.timeline;

import android.view.View;

public final class TimelineFragmentClickListener implements View.OnClickListener {

    public final TimelineFragment fragment;
    public final int type;

    public TimelineFragmentClickListener(TimelineFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is status, 1 is start date, and every other value is end date.
        switch (type) {
            case 0:
                TimelineFragment.onStatusClick(fragment, view);
                break;
            case 1:
                TimelineFragment.onStartDateClick(fragment, view);
                break;
            default:
                TimelineFragment.onEndDateClick(fragment, view);
        }
    }
}
