/*
 * Routes a click to one of the DialogSyncProgress handlers, chosen by a fixed action code. Code 0
 * opens the cancel-all confirmation and 1 is the right button; any other value, such as the 2 the
 * dialog uses, is the left button.
 */
package com.welsafen.mobile.sync;

import android.view.View;

final public class DialogSyncProgressClickListener implements View.OnClickListener {
    public final int action;
    public final DialogSyncProgress dialog;

    public DialogSyncProgressClickListener(final DialogSyncProgress dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    final public void onClick(final View view) {
        switch (action) {
            case 0:
                DialogSyncProgress.showCancelAllDialog(dialog, view);
            break;
            case 1: {
                DialogSyncProgress.notifyRightBtnClicked(dialog, view);
            }
            break;
            default:
                DialogSyncProgress.notifyLeftBtnClicked(dialog, view);
        }
    }
}
