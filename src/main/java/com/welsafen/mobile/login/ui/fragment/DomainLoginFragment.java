/*
 * Login step whose continue action passes the username from the arguments and the typed domain to
 * the flow delegate, and which saves the typed domain across recreation, or an empty string when
 * the login view is gone.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;

import app.text.StringUtilsKt;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;

/**
 * Login step asking for the domain.
 */
public class DomainLoginFragment extends LoginFlowComponentFragment {
    @Override public void onContinueClicked() {
        loginFlowDelegate.didSetUsernameAndDomain(LoginBundleWrapper.unwrapUsername(null, this), loginView.getInput());
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LoginBundleWrapper.wrapDomain(outState, loginView != null ? loginView.getInput() : StringUtilsKt.empty());
    }
}
