/*
 * Routes a click to one of four static bridge methods on LoginFlowComponentFragment, chosen by the
 * integer id fixed at construction, so one listener class serves several buttons by carrying the
 * fragment and the id together.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;

public final class LoginFlowClickListener implements View.OnClickListener {
    public final int id;
    public final LoginFlowComponentFragment fragment;

    public LoginFlowClickListener(LoginFlowComponentFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        LoginFlowComponentFragment loginFlowComponentFragment = this.fragment;
        // Ids 0, 1 and 2 pick the continue, privacy policy and change account bridges; every other
        // value, such as 3 or -1, falls to the close bridge.
        switch (id) {
            case 0:
                LoginFlowComponentFragment.bridgeContinueButtonClick(loginFlowComponentFragment, view);
                return;
            case 1:
                LoginFlowComponentFragment.bridgePrivacyPolicyClick(loginFlowComponentFragment, view);
                return;
            case 2:
                LoginFlowComponentFragment.bridgeChangeAccountClick(loginFlowComponentFragment, view);
                return;
            default:
                LoginFlowComponentFragment.bridgeCloseLoginClick(loginFlowComponentFragment, view);
                return;
        }
    }
}
