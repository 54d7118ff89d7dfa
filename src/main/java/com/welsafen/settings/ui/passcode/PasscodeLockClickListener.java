/*
 * Passes a click to one of four static passcode-fragment handlers, chosen by the action code given
 * at construction, along with the fragment.
 */
package com.welsafen.settings.ui.passcode;

import android.view.View;

public final class PasscodeLockClickListener implements View.OnClickListener {
    // Selects which fragment handler receives the click.
    public final int action;
    public final PasscodeLockFragment fragment;

    public PasscodeLockClickListener(PasscodeLockFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 2 select the toolbar, change-password and require-passcode handlers. Any
        // other value opens security settings.
        switch (action) {
            case 0 ->
                    PasscodeLockFragment.onToolbarNavigationClick(fragment, v);
            case 1 ->
                    PasscodeLockFragment.onChangePasswordClick(fragment, v);
            case 2 ->
                    PasscodeLockFragment.onRequirePasscodeClick(fragment, v);
            default ->
                    PasscodeLockFragment.onOpenSecuritySettings(fragment, v);
        }

    }
}
