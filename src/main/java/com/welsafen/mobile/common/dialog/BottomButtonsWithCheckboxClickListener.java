/*
 * Pairs a checkbox bottom-buttons dialog with an action code chosen at construction, so one
 * listener type can drive both of its buttons. Each click passes the dialog and the clicked view
 * on to the matching static handler.
 */
package com.welsafen.mobile.common.dialog;

import android.view.View;

/**
 * Routes clicks to WelsafenBottomButtonsWithCheckboxDialog. Action 0 calls handleRightClick, and
 * every other value falls through to handleLeftClick.
 */
public final class BottomButtonsWithCheckboxClickListener implements View.OnClickListener {
    public final int action;

    public final WelsafenBottomButtonsWithCheckboxDialog dialog;


    public BottomButtonsWithCheckboxClickListener(WelsafenBottomButtonsWithCheckboxDialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, including a negative one, reaches the left handler.
        switch (this.action) {
            case 0:
                WelsafenBottomButtonsWithCheckboxDialog.handleRightClick(this.dialog, view);
                return;
            default:
                WelsafenBottomButtonsWithCheckboxDialog.handleLeftClick(this.dialog, view);
                return;
        }
    }
}
