/*
 * Picks a BaseLoginViews subtype from the runtime type of the login step fragment, injects its
 * dependencies through LoginComponent2, sets the add-account flag and then initialises it with a
 * freshly inflated LoginFragmentBinding. Injection and the flag come before init, so both are in
 * place when init runs.
 */
package com.welsafen.mobile.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welsafen.mobile.login.ui.fragment.DomainLoginFragment;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.login.ui.fragment.UsernameLoginFragmentImpl;
import com.welsafen.mobile.login.ui.view.BaseLoginViews;
import com.welsafen.mobile.login.ui.view.DomainLoginViews;
import com.welsafen.mobile.login.ui.view.EmailStepView;
import com.welsafen.mobile.login.ui.view.PasswordStepView;

import app.databinding.LoginFragmentBinding;

import app.di2.LoginComponent2;

import java.security.InvalidParameterException;

public final class LoginViewFactory {

    public LoginViewFactory() {
    }

    public BaseLoginViews forFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, LoginFlowComponentFragment fragment, LoginComponent2 loginComponent, boolean addAccFlow) {
        BaseLoginViews views;
        // Example: a UsernameLoginFragmentImpl gets an EmailStepView and a LoginPasswordFragment
        // gets a PasswordStepView.
        if (fragment instanceof UsernameLoginFragmentImpl) {
            views = new EmailStepView();
        } else if (fragment instanceof DomainLoginFragment) {
            views = new DomainLoginViews();
        } else if (fragment instanceof LoginPasswordFragment) {
            views = new PasswordStepView();
        } else {
            // Thrown before anything is inflated or injected.
            throw new InvalidParameterException("Not supported fragment type");
        }
        loginComponent.inject(views);
        views.setAddNewAccFlow(addAccFlow);
        // With attachToParent false, the inflated root is not added to container here.
        views.init(LoginFragmentBinding.inflate(inflater, container, false), savedInstanceState, fragment);
        return views;
    }


}
