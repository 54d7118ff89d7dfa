/*
 * Handles button clicks for RejectConfirmationDialog: action 0 calls cancelClick$lambda$0, and any
 * other action calls confirmClick$lambda$1.
 */
package com.welsafen.seltaria.ui.main.suggestions.dialog;

import android.content.DialogInterface;

public final class RejectConfirmationClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final RejectConfirmationDialog dialog;

    public RejectConfirmationClickListener(RejectConfirmationDialog rejectConfirmationDialog, int i) {
        this.action = i;
        this.dialog = rejectConfirmationDialog;
    }

    /**
     * The dialog interface and the button index supplied by the platform are passed on untouched;
     * only the stored action, read into i2, decides the target.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        RejectConfirmationDialog rejectConfirmationDialog = this.dialog;
        switch (i2) {
            case 0:
                RejectConfirmationDialog.cancelClick$lambda$0(rejectConfirmationDialog, dialogInterface, i);
                return;
            default:
                RejectConfirmationDialog.confirmClick$lambda$1(rejectConfirmationDialog, dialogInterface, i);
                return;
        }
    }
}
