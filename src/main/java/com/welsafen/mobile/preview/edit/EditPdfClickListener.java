/*
 * Click listener for EditPdfActivity: action 0 handles a navigation click, and any other value
 * saves or discards changes.
 */
package com.welsafen.mobile.preview.edit;

import android.view.View;

public final class EditPdfClickListener implements View.OnClickListener {
    public final int action;

    public final EditPdfActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            EditPdfActivity.onNavigationClick(this.activity, view);
        } else {
            EditPdfActivity.ToolbarListener.saveOrDiscardChanges(this.activity, view);
        }
    }

    public EditPdfClickListener(EditPdfActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
