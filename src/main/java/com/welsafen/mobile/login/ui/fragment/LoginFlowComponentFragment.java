/*
 * Base fragment for one step of the login form; subclasses finish it by implementing
 * onContinueClicked. In onCreateView it injects itself, asks the delegate whether this is the
 * add-new-account flow, and has the views factory build a BaseLoginViews that owns the layout
 * binding. onViewCreated wires the keyboard action and buttons to handlers that either forward to
 * the delegate or call onContinueClicked. It then chooses between the entry animation and the
 * keyboard, based on the fragment's arguments.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import app.databinding.LoginFragmentBinding;

import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import com.welsafen.mobile.login.ui.LoginInputView;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.ui.LoginViewFactory;
import com.welsafen.mobile.login.ui.view.BaseLoginViews;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;

public abstract class LoginFlowComponentFragment extends Fragment {

    LoginViewFactory loginViewsFactory;
    LoginView loginFlowDelegate;
    /**
     * Assigned in onCreateView; the click handlers and getLoginFlowComponent read it, so they
     * assume the view has already been created.
     */
    BaseLoginViews loginView;

    private void bindViews(){
        final LoginFragmentBinding binding = loginView.binding;

        binding.loginFirstInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(actionId));

        binding.existingCustomerBtn.setOnClickListener(v -> onContinueButtonClicked());
        binding.privacyPolicyBtn.setOnClickListener(v -> onPrivacyPolicyBtnClicked());
        binding.firstButton.setOnClickListener(v -> onChangeAccountButtonClicked());
        binding.closeLogin.setOnClickListener(v -> onCloseLoginClicked());
    }

    boolean onEditorAction(int actionId) {
            // Only the Done action with non-empty input submits. Returning false otherwise, for
            // example for Done on an empty field, lets the system run its default handling of the
            // action.
            if (actionId == EditorInfo.IME_ACTION_DONE && loginView.getInput().length() > 0) {
                onContinueClicked();
                return true;
            }
            return false;
    }

    void onChangeAccountButtonClicked() {
        loginFlowDelegate.logWithDifferentAccount();
    }

    void onCloseLoginClicked() {
        loginFlowDelegate.closeLoginClicked();
    }

    public LoginInputView getLoginFlowComponent() {
        return loginView;
    }

    public abstract void onContinueClicked();

    void onContinueButtonClicked() {
        onContinueClicked();
    }

    void onPrivacyPolicyBtnClicked() {
        loginFlowDelegate.showPrivacyPolicy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because the next line reads loginFlowDelegate and the factory call uses
        // loginViewsFactory.
        LoginInjectors.inject(this);
        final boolean addNewAccFlow = loginFlowDelegate.isAddNewAccFlow();
        loginView = loginViewsFactory.forFragment(inflater, container, savedInstanceState, this,
                LoginInjectors.loginActivityComponentFromFragment(this), addNewAccFlow);
        return loginView.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // The argument flag chooses between setupAnimation and a direct showKeyboard(false) call;
        // the two never run together.
        if (LoginBundleWrapper.unwrapShouldAnimate(this)) {
            loginView.setupAnimation();
        } else {
            loginView.showKeyboard(false);
        }
        // Runs in both branches, after all listeners are bound.
        loginView.initAddNewAccViews();
    }
}
