/*
 * Forwards adapter callbacks to an ActionsSheetDialog: close logs and cancels it, and select more
 * dismisses it and enters selection mode.
 */
package com.welsafen.mobile.actionpanel.view;

public final class DialogCallbacks implements SelectMoreListener, CloseCallback {
    public final ActionsSheetDialog dialog;

    public DialogCallbacks(ActionsSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void close() {
        dialog.cancelDialog();
    }

    @Override
    public final void selectMore() {
        dialog.dismissAndSelectMore();
    }
}
