/*
 * Gives acme a terms-of-service text on the server and logs alice in. It then expects MainActivity
 * to start TermsOfServiceActivity first. The terms screen must show the server's text word for
 * word, and after the agree click the server store must record alice's acceptance.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.terms.TermsOfServiceActivity;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The workgroup's terms of service open over the main screen; agreeing records it on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class TermsTest {

    @Test
    public void termsShownAndAccepted() {
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // Non-null terms on the domain are what make the main screen route through the terms
        // screen.
        acme.termsOfService = "Acme's files stay in Acme.";
        MainActivity main = Robolectric.buildActivity(MainActivity.class, Launcher.logInAsAlice()).create().start().postCreate(null).resume().get();
        // The terms screen is the first intent that main starts once it has resumed.
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(TermsOfServiceActivity.class.getName(), terms.getComponent().getClassName());
        TermsOfServiceActivity activity = Robolectric.buildActivity(TermsOfServiceActivity.class, terms).setup().get();
        assertEquals(acme.termsOfService, ((TextView) activity.findViewById(R.id.terms_of_service_content)).getText().toString());
        activity.findViewById(R.id.terms_of_service_agree_btn_holder).performClick();
        // The agree click goes to the server in the background, so the test waits for the screen
        // to finish before reading the store.
        Launcher.waitFor(activity::isFinishing);
        // The store keeps a hash of the accepted terms rather than a flag; any non-null value
        // counts as agreed.
        assertTrue(acme.users.get("alice").acceptedTermsHash != null);
    }
}
