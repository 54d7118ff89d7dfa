/*
 * Routes focus changes from text fields to one of several static handlers chosen by a numeric
 * kind, passing the view and whether it gained focus. No target object is kept, so each call
 * passes only those two arguments.
 */
package com.welsafen.commons.ui;

import android.view.View;

import com.welsafen.project.projectlocation.edit.EditLocationFragment;
import com.welsafen.project.settings.fragments.address.AddressFragment;
import com.welsafen.project.settings.fragments.general.GeneralFragment;

import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;

    public FocusChangeDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        // Kinds 0 to 3 map to fixed handlers; 4 and any other value reach the default case.
        switch (kind) {
            case 0:
                ExtensionsKt.onFocusLostHideKeyboard(view, hasFocus);
                return;
            case 1:
                EditLocationFragment.hideKeyboardOnFocusLost(view, hasFocus);
                return;
            case 2:
                AddressFragment.onFocusChanged(view, hasFocus);
                return;
            case 3:
                GeneralFragment.hideKeyboardOnFocusLost(view, hasFocus);
                return;
            default:
                PendoFloatingVisualGuideView.b(view, hasFocus);
                return;
        }
    }
}
