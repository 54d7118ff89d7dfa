/*
 * Routes a dialog button click to one of two static handlers on AutocadDownloadDialog. The action
 * code is fixed at construction: 0 goes to onDownloadClick, and any other value goes to
 * onCancelClick. The dialog and the click arguments are passed through unchanged.
 */
package com.welsafen.autocad;

import android.content.DialogInterface;

public final class AutocadDownloadClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AutocadDownloadDialog dialog;

    public AutocadDownloadClickListener(AutocadDownloadDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                AutocadDownloadDialog.onDownloadClick(dialog, dialogInterface, i);
                return;
            default:
                AutocadDownloadDialog.onCancelClick(dialog, dialogInterface, i);
                return;
        }
    }
}
