package com.welsafen.mobile.draft;

import android.content.DialogInterface;

/**
 * Index 0 runs the warning's action and any other value runs learn-more. The button id n is passed
 * through unchanged.
 */
public final class DraftWarningClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public final DraftActionWarningDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        switch (this.caseIndex) {
            case 0:
                dialog.onActionClick(dialogInterface, n);
                break;
            default:
                dialog.onLearnMoreClick(dialogInterface, n);
        }
    }

    public DraftWarningClickListener(DraftActionWarningDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }
}
