package com.welsafen.mobile.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.DialogFragment;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** "Forgot password" on the password step asks the server to mail a reminder, then says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class ForgotPasswordTest {

    @Test
    public void forgotPasswordMailsAReminder() {
        LoginActivity login = LoginSteps.toPassword("alice", "acme");
        // On the password step, second_button is the forgot-password action.
        LoginSteps.step(login).requireView().findViewById(R.id.second_button).performClick();
        Launcher.idle();
        DialogForgotPassword dialog = (DialogForgotPassword) login.getSupportFragmentManager().findFragmentByTag(DialogForgotPassword.TAG);
        dialog.requireView().findViewById(R.id.dialog_btn_right).performClick();
        // The mails list is taken before the wait and checked after it, once the reset has been
        // handled.
        List<String> mails = StandInServer.start().store().domain("acme").mails;
        Launcher.waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("803") != null);
        assertEquals(List.of("password-reset alice@acme.example"), mails);
        // The "803" fragment has a dialog, so the confirmation was shown and not only added.
        assertNotNull(((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("803")).getDialog());
    }
}
