package com.welsafen.mobile.common.dialog;

import android.view.View;

/**
 * Routes clicks to WelsafenSimpleDialog by action code: 0 is close, 1 is the left button, any other
 * value is the right button. These codes must match the ones set in setupDialogBehaviour and
 * setupBottomPanel.
 */
public final class SimpleDialogClickListener implements View.OnClickListener {
    public final int action;

    public final WelsafenSimpleDialog dialog;


    public SimpleDialogClickListener(WelsafenSimpleDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WelsafenSimpleDialog.onCloseClick(this.dialog, view);
                return;
            case 1:
                WelsafenSimpleDialog.onLeftButtonClick(this.dialog, view);
                return;
            default:
                WelsafenSimpleDialog.onRightButtonClick(this.dialog, view);
                return;
        }
    }
}
