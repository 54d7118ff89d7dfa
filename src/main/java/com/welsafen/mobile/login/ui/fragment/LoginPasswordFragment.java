/*
 * Password step of the login form. Continue sends the domain info and username from the fragment's
 * arguments, together with the typed password, to the delegate. An extra button opens
 * forgot-password for that username and the domain's URL.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;
import android.view.View;

import app.databinding.LoginFragmentBinding;

import com.welsafen.mobile.login.ui.LoginBundleWrapper;

public class LoginPasswordFragment extends LoginFlowComponentFragment {


    @Override
    public void onContinueClicked() {
        loginFlowDelegate.didEnterPassword(LoginBundleWrapper.unwrapDomainInfo(this), LoginBundleWrapper.unwrapUsername(null, this), loginView.getInput());
    }

    public void onForgotButtonClicked() {
        loginFlowDelegate.showForgotPassword(LoginBundleWrapper.unwrapUsername(null, this),
                LoginBundleWrapper.unwrapDomainInfo(this).getUrl());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LoginFragmentBinding binding = loginView.binding;
        // Wired after super.onViewCreated has bound the shared buttons; this step adds a
        // forgot-password action to the shared layout.
        binding.secondButton.setOnClickListener(v -> onForgotButtonClicked());
    }

}
