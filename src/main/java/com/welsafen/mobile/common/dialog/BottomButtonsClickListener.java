/*
 * Binds one bottom-buttons dialog to an action code that is fixed at construction, so a single
 * listener class can serve both buttons. Each click passes the dialog and the clicked view to a
 * static handler on that dialog.
 */
package com.welsafen.mobile.common.dialog;

import android.view.View;

/**
 * Routes clicks to WelsafenBottomButtonsDialog. Action 0 calls handleRightClick, and every other
 * value calls handleLeftClick.
 */
public final class BottomButtonsClickListener implements View.OnClickListener {
    public final int action;

    public final WelsafenBottomButtonsDialog dialog;


    public BottomButtonsClickListener(WelsafenBottomButtonsDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The code is set once in the constructor, so a given listener always drives the same
        // button.
        switch (this.action) {
            case 0:
                WelsafenBottomButtonsDialog.handleRightClick(this.dialog, view);
                return;
            default:
                WelsafenBottomButtonsDialog.handleLeftClick(this.dialog, view);
                return;
        }
    }
}
