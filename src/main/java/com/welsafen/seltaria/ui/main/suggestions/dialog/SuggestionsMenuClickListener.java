/*
 * Dispatches clicks inside SuggestionsMenuDialogFragment to four static handlers, selected by the
 * action code given at construction; each receives the dialog fragment and the clicked view.
 */
package com.welsafen.seltaria.ui.main.suggestions.dialog;

import android.view.View;

public final class SuggestionsMenuClickListener implements View.OnClickListener {
    public final int action;
    public final SuggestionsMenuDialogFragment dialog;

    public SuggestionsMenuClickListener(SuggestionsMenuDialogFragment suggestionsMenuDialogFragment, int i) {
        this.action = i;
        this.dialog = suggestionsMenuDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SuggestionsMenuDialogFragment suggestionsMenuDialogFragment = this.dialog;
        // Codes 0, 1 and 2 are explicit; 3 and any other unmatched value, negatives included, run
        // invoke$lambda$6$lambda$5, so a mistyped code is not rejected but triggers that handler.
        switch (i) {
            case 0:
                SuggestionsMenuDialogFragment.invoke$lambda$2$lambda$0(suggestionsMenuDialogFragment, view);
                return;
            case 1:
                SuggestionsMenuDialogFragment.invoke$lambda$2$lambda$1(suggestionsMenuDialogFragment, view);
                return;
            case 2:
                SuggestionsMenuDialogFragment.invoke$lambda$4$lambda$3(suggestionsMenuDialogFragment, view);
                return;
            default:
                SuggestionsMenuDialogFragment.invoke$lambda$6$lambda$5(suggestionsMenuDialogFragment, view);
                return;
        }
    }
}
