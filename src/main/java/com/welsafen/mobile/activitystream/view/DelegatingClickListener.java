/*
 * One listener class serves two view holder actions, and each handler receives the holder and the
 * clicked view.
 */
package com.welsafen.mobile.activitystream.view;

import android.view.View;

// Forwards a click to one of the view holder handlers, chosen by caseIndex
public final class DelegatingClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ActivityStreamAdapter.ViewHolder viewHolder;

    public DelegatingClickListener(ActivityStreamAdapter.ViewHolder viewHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                ActivityStreamAdapter.showUserProfile(this.viewHolder, view);
                return;
            // Every index other than 0 goes to comments, not only 1.
            default:
                ActivityStreamAdapter.showComments(this.viewHolder, view);
                return;
        }
    }
}
