/*
 * Activity that only inflates the registration layout and adds no logic of its own.
 */
package com.welsafen.mobile.login.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.R;

public class RegistrationActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.registration_activity);
    }
}
