/*
 * Routes clicks in TemplatesDialogFragment to one of three top-action handlers chosen by the
 * constructor's action code: 0 runs emptyTopAction$lambda$8, 1 runs loadingTopAction$lambda$18,
 * and anything else runs templatesTopAction$lambda$23.
 */
package com.welsafen.templates.presentation;

import android.view.View;

public final class TemplatesClickListener implements View.OnClickListener {
    public final int action;
    public final TemplatesDialogFragment dialog;

    public TemplatesClickListener(TemplatesDialogFragment templatesDialogFragment, int i) {
        // The code is stored once and never changes, so each button needs its own instance built
        // with the right value.
        this.action = i;
        this.dialog = templatesDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        TemplatesDialogFragment templatesDialogFragment = this.dialog;
        switch (i) {
            case 0:
                TemplatesDialogFragment.emptyTopAction$lambda$8(templatesDialogFragment, view);
                return;
            case 1:
                TemplatesDialogFragment.loadingTopAction$lambda$18(templatesDialogFragment, view);
                return;
            default:
                TemplatesDialogFragment.templatesTopAction$lambda$23(templatesDialogFragment, view);
                return;
        }
    }
}
