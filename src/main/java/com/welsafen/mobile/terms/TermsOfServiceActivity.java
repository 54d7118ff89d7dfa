/*
 * Hosts TermsOfServiceFragment and answers its agree and decline callbacks: agreeing just closes
 * the screen, while declining first logs the user out through the app object. While alive, it is
 * registered on the default EventBus so the TermsOfServiceEvent handler can cancel scheduled jobs.
 */
package com.welsafen.mobile.terms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;

import listeners.TermsOfServiceEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TermsOfServiceActivity extends AppCompatActivity implements TermsOfServiceFragment.UserInteractions {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);
        EventBus.getDefault().register(this);
        // A recreated activity gets the fragment back from the fragment manager, so the fragment
        // is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            TermsOfServiceFragment.newInstance(),
                            TermsOfServiceFragment.TAG)
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Cancels all scheduled jobs when the event is received.
     */
    @Subscribe
    public void onEvent(TermsOfServiceEvent event) {
        WelsafenAppObj.get(this).getJobScheduler().cancelAll("cancelFromTermsOfServiceActivity");
    }

    @Override
    public void onUserAgrees() {
        finish();
    }

    @Override
    public void onUserDeclines() {
        WelsafenAppObj.get(this).logout(true, false);
        finish();
    }

}
