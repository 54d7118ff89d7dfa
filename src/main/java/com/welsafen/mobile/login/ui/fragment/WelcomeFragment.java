/*
 * First login screen with two choices. Log in moves the enclosing pager to page 1. Create trial
 * logs an analytics event and opens RegistrationActivity for a result. A successful registration
 * shows a confirmation snackbar, moves to page 1 and passes the returned username and domain to
 * the delegate's setupUsernameDomain. LoginInjectors.inject runs in onViewCreated, before the
 * click listeners are set, and masterPager and loginFlowDelegate must be assigned before a click
 * or a result arrives.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.databinding.FragmentWelcomeBinding;

import com.welsafen.analytics.events.LoginEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.ui.activity.RegistrationActivity;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;
import com.welsafen.uicomponents.SnackbarUtils;

public class WelcomeFragment extends Fragment {

    private static final int REQUEST_CODE_REGISTRATION = 0;
    private FragmentWelcomeBinding binding;

    LoginView loginFlowDelegate;
    ViewPager masterPager;

    public void createTrial() {
        LoginEvents.createTrialRegistration().log();
        startActivityForResult( new Intent(getActivity(), RegistrationActivity.class), REQUEST_CODE_REGISTRATION);
    }

    public void login() {
        masterPager.setCurrentItem(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Results other than RESULT_OK, such as a cancelled registration, leave the screen
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REGISTRATION:
                    SnackbarUtils.showMessage(this, R.string.registration_complete);
                    masterPager.setCurrentItem(1);
                    // Both values are passed to the delegate exactly as unwrapped, with no check
                    // for missing values.
                    final String username = LoginBundleWrapper.unwrapUsername(result);
                    final String domain = LoginBundleWrapper.unwrapDomain(result);
                    loginFlowDelegate.setupUsernameDomain(username, domain);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoginInjectors.inject(this);
        binding.welcomeLogIn.setOnClickListener(v -> login());
        binding.welcomeCreateTrial.setOnClickListener(v -> createTrial());
    }
}
