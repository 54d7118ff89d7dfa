package com.welsafen.standin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.activity.LoginActivity;
import com.welsafen.mobile.login.ui.activity.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A wrong password: the stand-in server refuses it, and the login screen shows the app's error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class WrongPasswordTest {

    @Test
    public void wrongPasswordShowsTheLoginError() {
        LoginActivity login = Launcher.logIn("alice", "acme", "not-her-pass");
        Launcher.pause(2000);
        // LoginRepository turns the server's 401 into its invalid-password message on the password step.
        assertTrue(Launcher.visibleTexts(login.getWindow().getDecorView()).contains(login.getString(R.string.verify_credentials_msg)));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }
}
