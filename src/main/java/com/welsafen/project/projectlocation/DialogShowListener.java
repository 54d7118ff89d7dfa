/*
 * Shows-listener shared by several dialog fragments. It keeps a fragment and its AlertDialog, and
 * once the dialog is shown it passes both, plus the shown interface, to a static hook of the
 * matching fragment class. The int picked at construction selects the hook, so it must agree with
 * the fragment's real class or the cast in onShow throws ClassCastException.
 */
package com.welsafen.project.projectlocation;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welsafen.project.settings.UnmarkDialogFragment;
import com.welsafen.selector.newfolder.NewFolderDialogFragment;
import com.welsafen.seltaria.ui.main.suggestions.dialog.RejectConfirmationDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogFragment fragment;
    public final AlertDialog dialog;
    public final int clickType;

    public DialogShowListener(AlertDialog dialog, RejectConfirmationDialog fragment) {
        // Reject confirmation dialogs are handled by the default branch.
        this.clickType = 3;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Codes 0, 1 and 2 select the location, unmark and new-folder hooks; any other value, such
        // as the 3 set by the first constructor, reaches the reject hook.
        switch (clickType) {
            case 1: {
                UnmarkDialogFragment.onDialogShow((UnmarkDialogFragment) fragment, dialog, dialogInterface);
                break;
            }
            case 0: {
                RemoveLocationDialog.onShowListener((RemoveLocationDialog) fragment, dialog, dialogInterface);
                break;
            }
            case 2: {
                NewFolderDialogFragment.handleShowListener((NewFolderDialogFragment) fragment, dialog, dialogInterface);
                break;
            }
            default:
                RejectConfirmationDialog.colorRejectButton(dialog, (RejectConfirmationDialog) fragment, dialogInterface);
        }
    }

    public DialogShowListener(DialogFragment fragment, AlertDialog dialog, int type) {
        clickType = type;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
