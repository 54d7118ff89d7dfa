/*
 * Runs the two-factor step. startTfa launches TFAActivity with the base URL and auth code as
 * extras. When that activity returns RESULT_OK, the same extras are read back from the result,
 * turned into a URL and an AuthCode, and passed to the login view model. Injection happens in
 * onActivityCreated, so loginProcessViewModel is set only after that callback has run.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.api.model.AuthCode;
import com.welsafen.mobile.login.ui.activity.TFAActivity;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import java.net.MalformedURLException;
import java.net.URL;

public class TFAStarterFragment extends Fragment {

    private static final int REQUEST_CODE_TFA = 0;

    LoginProcessViewModel loginProcessViewModel;

    private void unwrapAndLogin(Intent data){
        try {
            // Expects the result intent to carry "baseUrl" and "authCode" extras; a malformed base
            // URL is rethrown as a RuntimeException.
            loginProcessViewModel.login(new URL(data.getStringExtra("baseUrl")),
                    new AuthCode(data.getStringExtra("authCode")));
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoginInjectors.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, such as the user backing out,
        // is ignored.
        if(requestCode == REQUEST_CODE_TFA) {
            if(resultCode == Activity.RESULT_OK){
                unwrapAndLogin(data);
            }
        }
    }

    public void startTfa(URL url, AuthCode authCode) {
        Intent intent = new Intent(getActivity(), TFAActivity.class)
                .putExtra("baseUrl", url.toString())
                .putExtra("authCode", authCode.getAuthCode());
        startActivityForResult(intent, REQUEST_CODE_TFA);
    }
}
