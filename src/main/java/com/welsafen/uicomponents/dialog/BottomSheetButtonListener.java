/*
 * Routes a bottom-sheet button click to the dialog's static handlers, choosing the handler by the
 * position fixed at construction.
 */
package com.welsafen.uicomponents.dialog;

import android.view.View;

public final class BottomSheetButtonListener implements View.OnClickListener {
    public final int position;
    public final SimpleBottomSheetDialog dialog;

    public BottomSheetButtonListener(SimpleBottomSheetDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only position 0 is negative; every other value, not just 1, triggers the positive
        // handler.
        switch (position) {
            case 0:
                SimpleBottomSheetDialog.onNegativeClick(dialog, v);
                return;
            default:
                SimpleBottomSheetDialog.onPositiveClick(dialog, v);
        }
    }
}
