/*
 * Username step of the login form. Continue passes the typed username, the domain from the
 * arguments and the different-account flag to the delegate, and the typed text is also saved into
 * the instance state.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;

import com.welsafen.mobile.login.ui.LoginBundleWrapper;

import app.text.StringUtilsKt;

public class UsernameLoginFragmentImpl extends LoginFlowComponentFragment {

    @Override
    public void onContinueClicked() {
        loginFlowDelegate.didSetUsername(loginView.getInput(), LoginBundleWrapper.unwrapDomain(null, this), LoginBundleWrapper.unwrapDifferentAccountIntended(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // loginView is still null if state is saved before onCreateView has run; an empty string
        // is stored in that case.
        LoginBundleWrapper.wrapUsername(outState, loginView != null ? loginView.getInput(): StringUtilsKt.empty());
    }

}
