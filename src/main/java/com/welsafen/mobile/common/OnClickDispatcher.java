/*
 * Click listener that sends a click on a file listing's back row to one of two static handlers of
 * FileListingBaseView, chosen by the action code given at construction.
 */
package com.welsafen.mobile.common;

import android.view.View;

public final class OnClickDispatcher implements View.OnClickListener {
    public final int action;
    public final FileListingBaseView target;

    public OnClickDispatcher(FileListingBaseView target, int action) {
        this.action = action;
        this.target = target;
    }

    public final void onClick(View view) {
        int action = this.action;
        FileListingBaseView target = this.target;
        // Action 0 goes to the chevron handler. Every other value, not just 1, goes to the row
        // text handler.
        switch (action) {
            case 0:
                FileListingBaseView.onBackChevronClicked(target, view);
                return;
            default:
                FileListingBaseView.onBackRowTextClicked(target, view);
                return;
        }
    }
}
