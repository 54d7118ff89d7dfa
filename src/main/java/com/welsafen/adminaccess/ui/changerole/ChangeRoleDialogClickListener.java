/*
 * Dispatches a dialog button click to one of nine static handlers chosen by the id given at
 * construction. No target object is stored, so each handler receives only the dialog and the int
 * from the callback. Any other state a handler uses must come from the dialog or from its own
 * class.
 */
package com.welsafen.adminaccess.ui.changerole;

import android.content.DialogInterface;

import com.welsafen.comments.ui.adapter.UserProfileDialog;
import com.welsafen.selector.newfolder.NewFolderDialogFragment;
import com.welsafen.seltaria.ui.permission.NoPermissionFragment;
import com.welsafen.seltaria.ui.timeframe.TimeFrameDialogFragment;
import com.pspdfkit.internal.specialMode.handler.ContentEditingSpecialModeHandler;
import com.pspdfkit.internal.specialMode.handler.e_2;

// Forwards dialog button clicks to the handler selected by handlerId.
public final class ChangeRoleDialogClickListener implements DialogInterface.OnClickListener {
    public final int handlerId;

    public ChangeRoleDialogClickListener(int i) {
        this.handlerId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.handlerId) {
            case 0:
                ChangeRoleErrorDialog.onDialogClicked(dialogInterface, i);
                return;
            case 1:
                UserProfileDialog.onNeutralButtonClick(dialogInterface, i);
                return;
            case 2:
                NewFolderDialogFragment.handleDialogCancel(dialogInterface, i);
                return;
            case 3:
                NoPermissionFragment.onCancelClick(dialogInterface, i);
                return;
            case 4:
                TimeFrameDialogFragment.onDismissClick(dialogInterface, i);
                return;
            case 5:
                ContentEditingSpecialModeHandler.c(dialogInterface, i);
                return;
            case 6:
                e_2.k(dialogInterface, i);
                return;
            case 7:
                e_2.m(dialogInterface, i);
                return;
            // Every id other than 0 to 7, including a negative one, reaches this last handler.
            default:
                com.pspdfkit.ui.document.editor.a_2.a(dialogInterface, i);
                return;
        }
    }
}
