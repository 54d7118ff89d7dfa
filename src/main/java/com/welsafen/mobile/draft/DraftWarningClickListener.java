package com.welsafen.mobile.draft;

import android.content.DialogInterface;

/**
 * Index 0 runs the warning's action and any other value runs learn-more. The button id, which, is
 * passed through unchanged.
 */
public final class DraftWarningClickListener implements DialogInterface.OnClickListener {
    public final int caseIndex;

    public final DraftActionWarningDialog dialog;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseIndex) {
            case 0:
                dialog.onActionClick(dialogInterface, which);
                break;
            default:
                dialog.onLearnMoreClick(dialogInterface, which);
        }
    }

    public DraftWarningClickListener(DraftActionWarningDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }
}
