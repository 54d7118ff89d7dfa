/*
 * Routes a click to one of three static handlers on UploadCheckDialog, picked by an action code
 * fixed at construction; each handler receives the dialog and the clicked view.
 */
package com.welsafen.seltaria.ui.check;

import android.view.View;

public final class UploadCheckClickListener implements View.OnClickListener {
    public final int action;
    public final UploadCheckDialog dialog;

    public UploadCheckClickListener(UploadCheckDialog uploadCheckDialog, int i) {
        this.action = i;
        this.dialog = uploadCheckDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        UploadCheckDialog uploadCheckDialog = this.dialog;
        // Only 0 and 1 are matched explicitly, so any other code, such as 2, 7 or -1, runs
        // onCloseClick$lambda$2.
        switch (i) {
            case 0:
                UploadCheckDialog.onConfirmClick$lambda$0(uploadCheckDialog, view);
                return;
            case 1:
                UploadCheckDialog.onCancelClick$lambda$1(uploadCheckDialog, view);
                return;
            default:
                UploadCheckDialog.onCloseClick$lambda$2(uploadCheckDialog, view);
                return;
        }
    }
}
