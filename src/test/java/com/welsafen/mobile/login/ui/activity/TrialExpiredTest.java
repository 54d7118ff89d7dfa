/*
 * Covers two ways the server blocks a login. The logIn helper drives LoginSteps to the password
 * step and waits for a dialog with a given fragment tag, checking that no activity was started.
 * For alice's expired trial, the right-hand dialog button leads to Trial2PaidViewController, where
 * the payment form is filled and submitted. The server then refuses the payment, so its message
 * appears, the screen stays open and acme stays unpaid. For bob, disableWorkgroup makes the same
 * helper end on a different dialog tag.
 */
package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.R;
import com.welsafen.mobile.trial.Trial2PaidViewController;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An expired trial blocks alice's login with its dialog; her "Pay" opens the payment
 * screen, whose payment the server refuses with its message. A disabled workgroup blocks bob's login too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class TrialExpiredTest {

    @Test
    public void expiredTrialAndDisabledWorkgroupBlockLogin() {
        // Expiring acme's trial before the login is what turns the password step into the blocking
        // dialog.
        StandInServer.start().expireTrial("acme");
        LoginActivity login = logIn("alice", "alice-pass", "195");
        // The right-hand button is the one that opens the payment screen.
        click(login, "195", R.id.dialog_btn_right);
        Intent pay = shadowOf(login).getNextStartedActivity();
        assertEquals(Trial2PaidViewController.class.getName(), pay.getComponent().getClassName());
        Trial2PaidViewController trial = Robolectric.buildActivity(Trial2PaidViewController.class, pay).setup().get();
        text(trial, R.id.cc_name, "Alice Archer");
        text(trial, R.id.cc_number, "4111111111111111");
        text(trial, R.id.cc_zipcode, "12345");
        text(trial, R.id.cc_cvv, "123");
        text(trial, R.id.cc_billing_addy, "1 Main St");
        // Submits the filled form; the server's refusal arrives on a background thread.
        trial.findViewById(R.id.pay_account).performClick();
        Launcher.waitFor(() -> trial.getSupportFragmentManager().findFragmentByTag("813") != null);
        // Idles once the fragment exists, so its view is laid out before its texts are read.
        Launcher.idle();
        assertTrue(Launcher.visibleTexts(trial.getSupportFragmentManager().findFragmentByTag("813").requireView())
                .contains("The payment could not be processed"));
        // A refused payment leaves the screen open, the domain unpaid and nothing new started.
        assertFalse(trial.isFinishing());
        assertFalse(StandInServer.start().store().domain("acme").paid);
        assertNull(shadowOf(trial).peekNextStartedActivity());

        StandInServer.start().disableWorkgroup("acme", "Locked by the administrator");
        // Only the blocking dialog is checked for bob; a second login in the same test reuses the
        // running server.
        logIn("bob", "bob-pass", "194");
    }

    /** Logs in through the steps; the login ends on the given dialog, not on MainActivity. */
    private static LoginActivity logIn(String user, String password, String dialog) {
        LoginActivity login = LoginSteps.toPassword(user, "acme");
        LoginSteps.enter(login, password);
        // Waits for the dialog by its fragment tag, since the login's answer arrives in the
        // background.
        Launcher.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag(dialog) != null);
        // Peeking leaves the queue intact; null here proves the login did not go on to
        // MainActivity.
        assertNull(shadowOf(login).peekNextStartedActivity());
        return login;
    }

    private static void click(FragmentActivity activity, String dialog, int button) {
        Launcher.idle();
        // Idling before lets the dialog's view exist to click, and idling after runs the click's
        // posted work.
        activity.getSupportFragmentManager().findFragmentByTag(dialog).requireView().findViewById(button).performClick();
        Launcher.idle();
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void text(FragmentActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
