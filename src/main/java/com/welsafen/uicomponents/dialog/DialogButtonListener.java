package com.welsafen.uicomponents.dialog;

import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final int position;
    public final IndependentWelsafenDialog dialog;

    public DialogButtonListener(IndependentWelsafenDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // 0 maps to left and 1 to right. Any other position counts as close: the dialog is
        // cancelled, and its onCancel runs onCancelClicked.
        switch (position) {
            case 0:
                dialog.onLeftClicked(v);
                return;
            case 1:
                dialog.onRightClicked(v);
                return;
            default:
                dialog.getDialog().cancel();
        }
    }
}
