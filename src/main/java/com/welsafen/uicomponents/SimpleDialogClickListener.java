/*
 * Handles dialog button clicks for SimpleDialogFragment: action 0 calls onPositiveClick$lambda$2
 * and any other action calls onNegativeClick$lambda$3, forwarding the dialog interface and the
 * button index.
 */
package com.welsafen.uicomponents;

import android.content.DialogInterface;

public final class SimpleDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SimpleDialogFragment dialog;

    public SimpleDialogClickListener(SimpleDialogFragment simpleDialogFragment, int i) {
        this.action = i;
        this.dialog = simpleDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        SimpleDialogFragment simpleDialogFragment = this.dialog;
        // Only 0 is explicit, so codes such as 1, 2 or -1 all reach onNegativeClick$lambda$3.
        switch (i2) {
            case 0:
                SimpleDialogFragment.onPositiveClick$lambda$2(simpleDialogFragment, dialogInterface, i);
                return;
            default:
                SimpleDialogFragment.onNegativeClick$lambda$3(simpleDialogFragment, dialogInterface, i);
                return;
        }
    }
}
